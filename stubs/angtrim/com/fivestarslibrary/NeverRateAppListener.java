package angtrim.com.fivestarslibrary;

/** Stand-in for the five-stars rating library's NeverRateAppListener. */
public interface NeverRateAppListener {
    void OnNeverRateApp();
}
