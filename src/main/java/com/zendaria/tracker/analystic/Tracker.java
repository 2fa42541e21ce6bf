/*
 * Base for a destination: trackEvent posts an event only when acceptEvent approves it.
 */
package com.zendaria.tracker.analystic;

public abstract class Tracker<E> {

    public  abstract E transformEvent(Event event);
    public void trackEvent(Event event){

         if(acceptEvent(event)){
             postEvent(event);
         }
    }

    public abstract  void postEvent(Event event);
    public abstract  boolean acceptEvent(Event event);

}
