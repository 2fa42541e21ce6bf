/*
 * Carries an event name and its Bundle of parameters; key is set only by the three-argument
 * constructor and stays null otherwise.
 */
package com.zendaria.tracker.analystic;

import android.os.Bundle;

public class Event {

    public  String key;
    public final String name;
    public final Bundle params;

    public Event(String key,String name,Bundle params){
        this.key=key;
        this.name=name;
        this.params=params;
    }

    public Event(String name, Bundle params){
        this.name=name;
        this.params=params;
    }


    @Override
    public String toString() {
        // params must be non-null here, or toString throws.
        return "Event{" +
                "name='" + name + '\'' +
                ", params=" + params.toString() +
                '}';
    }
}
