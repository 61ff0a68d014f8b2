package observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An Observer of one server answer: onNext hands it to onSuccess; callers write onComplete and onError. */
public abstract class ApiObserver<T> implements Observer<T> {

    public abstract void onSuccess(T result);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }
}
