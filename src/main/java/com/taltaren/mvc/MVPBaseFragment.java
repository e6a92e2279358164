package com.taltaren.mvc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.taltaren.mul.AppComponent;

import javax.inject.Inject;

import seldara.bases.MainApplication;

/**
 * Base of the MVP fragments: the subclass inflates and binds its view in onCreate, gets its
 * presenter injected in initInject, and fills its views in initData once the presenter holds the
 * view.
 */
public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends Fragment implements BaseView {
    @Inject
    public T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = onCreate(inflater, container);
        initInject(MainApplication.getsInstance().getAppComponent());
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract View onCreate(LayoutInflater inflater, ViewGroup container);

    protected abstract void initInject(AppComponent appComponent);

    protected abstract void initData();
}
