/*
 * Keeps the attached view and a container of disposables that detachView releases. addDisposable
 * and detachView both read the container's b flag without a lock, then read it again inside a lock
 * on the container before changing its a field. DataResult holds either a value or an error and
 * turns it into a j5.a_2 or a c_2.
 */
package com.zendaria.tracker.base;

import j5.c_2;

import k5.a_2;
import k5.b_2;

import q5.d_2;

public class BasePresenter<T extends MvpView> implements Presenter<T> {


    private T mvpView;


    /**
     * Its a field holds the collected disposables and is created on the first add; while b is
     * true, nothing is stored.
     */
    private final a_2 compositeDisposable =
            new a_2();

    public void addDisposable(b_2 disposable){

        // A null argument is rejected before any state changes.
        if (disposable == null) {
            throw new NullPointerException("disposable is null");
        }
        if (!compositeDisposable.b) {
            synchronized (compositeDisposable) {
                // Read again under the lock, because b can change between the unlocked read and
                // acquiring the monitor.
                if (!compositeDisposable.b) {
                    s5.b_2<b_2> disposables = compositeDisposable.a;
                    if (disposables == null) {
                        disposables = new s5.b_2<>();
                        compositeDisposable.a = disposables;
                    }
                    disposables.a(disposable);
                    return;
                }
            }
        }
        // The container is already disposed, so the new disposable is released right away.
        disposable.dispose();
    }

    @Override
    public void attachView(T view) {
        mvpView = view;
    }

    /**
     * Set the view to null and release the collected disposables.
     */
    @Override
    public void detachView() {
        mvpView = null;
        // The set is detached under the lock and handed to a_2.a outside it; b is not changed
        // here, so a later addDisposable starts a new set.
        if (!compositeDisposable.b) {
            s5.b_2<b_2> disposables;
            synchronized (compositeDisposable) {
                if (compositeDisposable.b) {
                    return;
                }
                disposables = compositeDisposable.a;
                compositeDisposable.a = null;
            }
            a_2.a(disposables);
        }
    }

    /**
     * Get the attached view.
     *
     * @return The current attached view. Can be null.
     */
    public T getView() {
        return mvpView;
    }

    /**
     * @return Return true if we have a view attached, false otherwise.
     */
    public boolean isViewAttached() {
        return mvpView != null;
    }

    public void checkViewAttached() {
        if (!isViewAttached()) {
            throw new MvpViewNotAttachedException();
        }
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before"
                    + " requesting data to the Presenter");
        }
    }

    /**
     * Holds data or an error; when converting, the error takes precedence, and holding neither
     * throws NullPointerException.
     */
    public static class DataResult<T>{

         private T data;
         private Throwable error;

        public DataResult(T item){
            this.data=item;
        }

        public DataResult(Throwable error){

            this.error=error;
        }

        public j5.a_2<T> toObservable(){
            if(error!=null){
                n5.a_2<T> source=new n5.a_2<>(error);
                return new q5.b_2<>(source);
            }
            else if (data!=null){
                return new d_2<>(data);
            }
            else throw new NullPointerException("item is null");
        }

        /**
         * Uses the same order as toObservable, e.g. new DataResult<>(e) yields an r5.a_2 built
         * from e even if no data was given.
         */
        public c_2<T> toSingle(){
            if(error!=null){

                return  new r5.a_2<>(error);

            }
            else if (data!=null){
                return new r5.b_2<>(data);
            }
            else throw new NullPointerException("item is null");
        }
    }
}
