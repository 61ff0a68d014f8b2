// Replacement for RxLife (com.rxjava.rxlife, not served by Maven Central): ties an Observable's
// subscription to a LifecycleOwner, disposing it when the owner reaches ON_DESTROY.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class RxLife {
    private RxLife() {
    }

    /** For observable.as(RxLife.as(owner)).subscribe(observer). */
    public static <T> ObservableConverter<T, Observable<T>> as(LifecycleOwner owner) {
        // Gives a plain Observable here, whereas the RxLife library's own converter gives its
        // ObservableLife type.
        return upstream -> new Observable<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> downstream) {
                LifeObserver<T> life = new LifeObserver<>(downstream);
                owner.getLifecycle().addObserver(life);
                upstream.subscribe(life);
            }
        };
    }

    /** Passes events on until disposed; the owner's ON_DESTROY disposes it. */
    private static final class LifeObserver<T> implements Observer<T>, Disposable, LifecycleEventObserver {
        private final Observer<? super T> downstream;
        private volatile Disposable upstream;
        private volatile boolean disposed;

        LifeObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
                dispose();
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            if (disposed) {
                d.dispose();
            } else {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (!disposed) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (!disposed) {
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (!disposed) {
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            Disposable d = upstream;
            if (d != null) {
                d.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
