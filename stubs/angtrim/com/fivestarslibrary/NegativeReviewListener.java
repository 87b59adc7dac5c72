package angtrim.com.fivestarslibrary;

/** Stand-in for the five-stars rating library's NegativeReviewListener. */
public interface NegativeReviewListener {
    void onNegativeReview(int rating);
}
