package im.actor.sdk.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import im.actor.runtime.promise.Promise;
import im.actor.sdk.R;

/**
 * A screen built on a view binding. Its title is its activity's; as the root fragment of its
 * activity it also sets the activity's action bar.
 */
public abstract class BaseViewBindingFragment<B extends ViewBinding> extends Fragment {

    private B binding;
    private boolean isRootFragment;
    private boolean homeAsUp;
    private boolean showHome;
    private String title;
    private int titleRes;

    public abstract B onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState);

    public B getBinding() {
        return binding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = onCreateViewBinding(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRootFragment && getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
                actionBar.setDisplayShowHomeEnabled(showHome);
            }
        }
        if (title != null) {
            requireActivity().setTitle(title);
        } else if (titleRes != 0) {
            requireActivity().setTitle(titleRes);
        }
    }

    public boolean isRootFragment() {
        return isRootFragment;
    }

    public void setRootFragment(boolean rootFragment) {
        isRootFragment = rootFragment;
    }

    public void setHomeAsUp(boolean homeAsUp) {
        this.homeAsUp = homeAsUp;
    }

    public void setShowHome(boolean showHome) {
        this.showHome = showHome;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void toast(@StringRes int text) {
        Fragments.showToast(this, text);
    }

    public void goneView(View view) {
        view.setVisibility(View.GONE);
    }

    public void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public <T> Promise<T> wrap(Promise<T> promise) {
        return Fragments.wrapPromise(this, promise);
    }

    public <T> Promise<T> execute(Promise<T> promise) {
        return execute(promise, R.string.progress_common);
    }

    public <T> Promise<T> execute(Promise<T> promise, @StringRes int progressText) {
        return Fragments.executePromise(this, promise, progressText);
    }
}
