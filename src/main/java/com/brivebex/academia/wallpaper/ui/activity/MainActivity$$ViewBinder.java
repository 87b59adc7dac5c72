/*
 * Binds MainActivity's views and click handlers from a layout source and returns an unbinder that
 * undoes that binding. bind looks up each required view by id through the Finder, casts and
 * assigns the typed ones to the activity's fields, and attaches debouncing click listeners that
 * call the matching activity methods. The views that receive listeners are kept on the
 * InnerUnbinder so unbind can detach them later, so unbind is meant to be called once, after bind.
 */
package com.brivebex.academia.wallpaper.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivebex.academia.wallpaper.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field or method in that failure's message.
    view = finder.findRequiredView(source, R.id.tab_bar, "field 'mTabBar'");
    target.mTabBar = finder.castView(view, R.id.tab_bar, "field 'mTabBar'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'mDrawer'");
    target.mDrawer = finder.castView(view, R.id.drawerlayout, "field 'mDrawer'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    // btn_fb is both the btnFb field and the likeFb click target, so this one lookup feeds both
    // the cast and the listener below.
    view = finder.findRequiredView(source, R.id.btn_fb, "field 'btnFb' and method 'likeFb'");
    target.btnFb = finder.castView(view, R.id.btn_fb, "field 'btnFb'");
    unbinder.btnFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.likeFb();
      }
    });
    // The four menu entries are bound only for clicks, so their views are held by the unbinder
    // rather than stored on activity fields.
    view = finder.findRequiredView(source, R.id.menu_action_share, "method 'onMenuShareClicked'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuShareClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_action_rate, "method 'onMenuRateClicked'");
    unbinder.rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuRateClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_action_privacy_policy, "method 'onMenuPolicyClicked'");
    unbinder.privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuPolicyClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_action_moreapp, "method 'onMenuMoreAppClicked'");
    unbinder.moreAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuMoreAppClicked();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype that overrides
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    View btnFbView;

    View shareView;

    View rateView;

    View privacyPolicyView;

    View moreAppView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each view field bind assigned and detaches each listener it attached, so the retained
     * views can no longer call back into the activity.
     */
    protected void unbind(T target) {
      target.mTabBar = null;
      target.mPager = null;
      target.mDrawer = null;
      target.tvVersion = null;
      btnFbView.setOnClickListener(null);
      target.btnFb = null;
      shareView.setOnClickListener(null);
      rateView.setOnClickListener(null);
      privacyPolicyView.setOnClickListener(null);
      moreAppView.setOnClickListener(null);
    }
  }
}
