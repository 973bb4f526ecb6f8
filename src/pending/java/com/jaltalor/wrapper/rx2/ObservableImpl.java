/*
 * Adapts an RxJava 2 observable to the rxcore Observable API, and each operator returns a new
 * wrapper around the derived stream. RxJava 2's subscribe(Observer) returns nothing, so each
 * subscribe method creates a SubscriberWrapper that is both the RxJava observer and the returned
 * rxcore Subscription. The wrapper keeps the Disposable passed to onSubscribe, and unsubscribing
 * disposes it.
 */
package com.jaltalor.wrapper.rx2;

import android.util.Log;

import com.jaltalor.rxcore.Observable;
import com.jaltalor.rxcore.Observer;
import com.jaltalor.rxcore.Subscription;
import com.jaltalor.rxcore.functions.Action1;
import com.jaltalor.rxcore.functions.Func1;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ObservableImpl<T> extends Observable<T> {
    private final io.reactivex.Observable observable;
    
    public ObservableImpl(io.reactivex.Observable observable) {
        this.observable = observable;
    }
    
    @Override
    public Observable delay(long delayTime) {
        // delayTime is in milliseconds, so 200 holds back each item by 200 ms.
        io.reactivex.Observable observable = this.observable.delay(delayTime, TimeUnit.MILLISECONDS);
        return new ObservableImpl<>(observable);
    }
    
    @Override
    public <R> Observable<R> flatMap(final Func1<? super T, ? extends Observable<? extends R>> func1) {
        io.reactivex.Observable<R> observable = this.observable.flatMap(new Function<T, io.reactivex.Observable<R> >() {
            @Override
            public io.reactivex.Observable<R> apply(T o) {
                Observable<? extends R> result = func1.call(o);
                // func1 must produce an ObservableImpl from this package, because this cast throws
                // ClassCastException for any other rxcore Observable.
                ObservableImpl<R> resultImpl = (ObservableImpl<R>) result;
                return resultImpl.observable;
            }
        });
        return new ObservableImpl<>(observable);
    }
    
    @Override
    public Subscription subscribe(Observer<? super T> observer) {
        // No schedulers are applied, so callbacks arrive on the emitting thread.
        final SubscriberWrapper subscriber = new SubscriberWrapper<>(observer);
        this.observable.subscribe(subscriber);
        return subscriber;
    }
    
    @Override
    public Subscription subscribe(final Action1<? super T> action1) {
        //如果action1抛出额外的异常，onError会被回调。
        SubscriberWrapper<T> subscriber = new SubscriberWrapper<>(new Observer<T>() {
            @Override
            public void onCompleted() {
                //nothing to do.
            }
    
            @Override
            public void onError(Throwable e) {
                // Errors, including those thrown by action1, are only logged with the tag rxCore
                // and never reach the caller.
                Log.w("rxCore", "subscribe() action error", e);
            }
    
            @Override
            public void onNext(T t) {
                action1.call(t);
            }
        });
        // Items are observed on the Android main thread, so action1 runs there.
        this.observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return subscriber;
    }

    @Override
    public Subscription subscribeOnMainUI(final Observer<? super T> observer) {
        final SubscriberWrapper subscriber = new SubscriberWrapper<>(observer);
        // Subscribing happens on the io scheduler, while delivery moves to the main thread.
        this.observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return subscriber;
    }
    
    /**
     * Acts as both the RxJava 2 observer and the Subscription returned to the caller, linked
     * through the Disposable received in onSubscribe.
     */
    private static class SubscriberWrapper<T> implements Subscription, io.reactivex.Observer<T> {
        private final Observer<T> observer;
        private Disposable disposable;

        public SubscriberWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public boolean isUnsubscribed() {
            // Reports false until onSubscribe has supplied a Disposable.
            return disposable != null && disposable.isDisposed();
        }

        @Override
        public void unsubscribe() {
            // A call made before onSubscribe finds no Disposable and has no effect.
            if (disposable != null) {
                disposable.dispose();
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.disposable = d;
        }

        @Override
        public void onNext(T t) {
            // An exception from the observer's onNext goes to the observer's onError instead of
            // being thrown into the RxJava 2 chain.
            try {
                observer.onNext(t);
            } catch (Exception e) {
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            observer.onError(e);
        }

        @Override
        public void onComplete() {
            // RxJava 2 calls completion onComplete, and here it is passed on as rxcore's
            // onCompleted.
            observer.onCompleted();
        }
    }
}
