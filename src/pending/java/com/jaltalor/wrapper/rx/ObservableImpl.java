/*
 * Adapts an RxJava 1 observable to the rxcore Observable API, so callers handle rxcore types while
 * RxJava 1 does the work. Each operator wraps the stream it derives in a new ObservableImpl. Each
 * subscribe method wraps the caller's observer or action for RxJava and returns the resulting
 * RxJava subscription as an rxcore Subscription. flatMap needs every inner observable to be an
 * ObservableImpl, because it unwraps it back to RxJava.
 */
package com.jaltalor.wrapper.rx;

import com.jaltalor.rxcore.Observable;
import com.jaltalor.rxcore.Observer;
import com.jaltalor.rxcore.Subscription;
import com.jaltalor.rxcore.functions.Action1;
import com.jaltalor.rxcore.functions.Func1;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ObservableImpl<T> extends Observable<T> {
    /**
     * The wrapped RxJava 1 stream. Operators leave it unchanged and build new wrappers around the
     * streams they derive.
     */
    private final rx.Observable observable;
    
    public ObservableImpl(rx.Observable observable) {
        this.observable = observable;
    }
    
    @Override
    public Observable delay(long delayTimeInMms) {
        // The argument is read as milliseconds, so 500 delays each item by half a second.
        rx.Observable observable = this.observable.delay(delayTimeInMms, TimeUnit.MILLISECONDS);
        return new ObservableImpl<>(observable);
    }
    
    @Override
    public <R> Observable<R> flatMap(Func1<? super T, ? extends Observable<? extends R>> func) {
        rx.Observable<R > observable = this.observable.flatMap(new rx.functions.Func1<T, rx.Observable<R>>() {
            @Override
            public rx.Observable<R> call(T t) {
                Observable<? extends R> result = func.call(t);
                // The caller's function must return an ObservableImpl, because this cast throws
                // ClassCastException for any other rxcore Observable.
                ObservableImpl<R> resultImpl = (ObservableImpl<R>) result;
                return resultImpl.observable;
            }
        });
        return new ObservableImpl<>(observable);
    }
    
    @Override
    public Subscription subscribe(Observer<? super T> observer) {
        // No scheduler is applied, so callbacks run on whatever thread the source emits on.
        rx.Subscription subscription = observable.subscribe(new SubscriberWrapper<>(observer));
        return new SubscriptionWrapper(subscription);
    }
    
    @Override
    public Subscription subscribe(Action1<? super T> action) {
        // Only delivery is moved: items reach the action on the Android main thread, while
        // subscribing happens on the calling thread.
        rx.Subscription subscription = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1Wrapper<>(action), new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The action-only API has no error callback; an error ends the stream here.
                    }
                });
        return new SubscriptionWrapper(subscription);
    }
    
    @Override
    public Subscription subscribeOnMainUI(Observer<? super T> observer) {
        // Subscription work runs on the io scheduler and every callback is moved to the main
        // thread, which suits sources that block.
        rx.Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberWrapper<>(observer));
        return new SubscriptionWrapper(subscription);
    }
    
    private static class Action1Wrapper<T> implements rx.functions.Action1<T> {
        private final Action1 action1;
        
        public Action1Wrapper(Action1 action1) {
            this.action1 = action1;
        }
        
        @Override
        public void call(T t) {
            action1.call(t);
        }
    }
    
    /**
     * Forwards RxJava 1 callbacks to an rxcore Observer.
     */
    private static class SubscriberWrapper<T> extends Subscriber<T> {
        private final Observer<T> observer;
        
        public SubscriberWrapper(Observer<T> observer) {
            this.observer = observer;
        }
        
        @Override
        public void onCompleted() {
            observer.onCompleted();
        }
        
        @Override
        public void onError(Throwable e) {
            observer.onError(e);
        }
        
        @Override
        public void onNext(T t) {
            // If the observer's onNext throws, the exception is caught and reported through
            // onError instead of propagating into the RxJava chain.
            try {
                observer.onNext(t);
            } catch (Exception e) {
                onError(e);
            }
        }
    }
    
    /**
     * Exposes an RxJava 1 subscription through the rxcore Subscription interface.
     */
    private static class SubscriptionWrapper implements Subscription {
        private final rx.Subscription subscription;
        
        public SubscriptionWrapper(rx.Subscription subscription) {
            this.subscription = subscription;
        }
        
        @Override
        public boolean isUnsubscribed() {
            return subscription.isUnsubscribed();
        }
        
        @Override
        public void unsubscribe() {
            subscription.unsubscribe();
        }
    }
}
