package wd.sqe.net;

/** The answer to a request to the game's server; both methods are optional. */
public interface ResponseCallback<T> {

    default void onNext(T response) {
    }

    default void onError(Throwable e) {
    }
}
