/*
 * Builds a plain AlertDialog with a text, a RatingBar and OK, Not now and Never buttons. Each
 * button goes to one listener, and a rating under the bound also starts a mail intent. The ask
 * count is kept in its own preference file.
 */
package angtrim.com.fivestarslibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/** Stand-in for the five-stars rating library's dialog: five stars and OK, Not now, Never. */
public class FiveStarsDialog {
    private final Context context;
    private final String supportEmail;
    private String rateText, title;
    private boolean forceMode;
    private int starColor, upperBound;
    private ReviewListener reviewListener;
    private NegativeReviewListener negativeReviewListener;
    private NeverRateAppListener neverRateAppListener;
    private NotNowListener notNowListener;

    public FiveStarsDialog(Context context, String supportEmail) {
        this.context = context;
        this.supportEmail = supportEmail;
    }

    public FiveStarsDialog setRateText(String rateText) { this.rateText = rateText; return this; }
    public FiveStarsDialog setTitle(String title) { this.title = title; return this; }
    public FiveStarsDialog setForceMode(boolean forceMode) { this.forceMode = forceMode; return this; }
    public FiveStarsDialog setStarColor(int starColor) { this.starColor = starColor; return this; }
    public FiveStarsDialog setUpperBound(int upperBound) { this.upperBound = upperBound; return this; }
    public FiveStarsDialog setReviewListener(ReviewListener l) { reviewListener = l; return this; }
    public FiveStarsDialog setNegativeReviewListener(NegativeReviewListener l) { negativeReviewListener = l; return this; }
    public FiveStarsDialog setNeverRateAppListener(NeverRateAppListener l) { neverRateAppListener = l; return this; }
    public FiveStarsDialog setNotNowListener(NotNowListener l) { notNowListener = l; return this; }

    /** Shows the dialog once it has been asked numberOfAccess times before; 0 shows it at once. */
    public void showAfter(int numberOfAccess) {
        SharedPreferences asked = context.getSharedPreferences("five_stars_dialog", Context.MODE_PRIVATE);
        int count = asked.getInt("asked", 0);
        if (count < numberOfAccess) {
            asked.edit().putInt("asked", count + 1).apply();
            return;
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(24, 0, 24, 0);
        TextView text = new TextView(context);
        text.setText(rateText);
        content.addView(text);
        RatingBar stars = new RatingBar(context);
        stars.setStepSize(1);
        stars.setProgressTintList(ColorStateList.valueOf(starColor));
        content.addView(stars, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        new AlertDialog.Builder(context).setTitle(title).setView(content).setCancelable(!forceMode)
                .setPositiveButton("OK", (dialog, which) -> {
                    int rating = (int) stars.getRating();
                    if (rating >= upperBound) {
                        reviewListener.onReview(rating);
                    } else {
                        negativeReviewListener.onNegativeReview(rating);
                        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail)));
                    }
                })
                .setNeutralButton("Not now", (dialog, which) -> notNowListener.OnNotNowReview())
                .setNegativeButton("Never", (dialog, which) -> neverRateAppListener.OnNeverRateApp())
                .show();
    }
}
