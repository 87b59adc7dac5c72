package angtrim.com.fivestarslibrary;

/** Stand-in for the five-stars rating library's NotNowListener. */
public interface NotNowListener {
    void OnNotNowReview();
}
