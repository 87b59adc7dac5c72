package angtrim.com.fivestarslibrary;

/** Stand-in for the five-stars rating library's ReviewListener. */
public interface ReviewListener {
    void onReview(int rating);
}
