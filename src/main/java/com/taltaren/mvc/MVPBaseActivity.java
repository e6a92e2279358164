package com.taltaren.mvc;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.taltaren.mul.AppComponent;

import javax.inject.Inject;

import seldara.bases.MainApplication;

/**
 * Base of the MVP screens: the subclass sets its layout in onCreate(), gets its presenter injected
 * in initInject, and fills its views in initData once the presenter holds the view.
 */
public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends AppCompatActivity implements BaseView {
    @Inject
    public T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        onCreate();
        initInject(MainApplication.getsInstance().getAppComponent());
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        onMDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected abstract void onCreate();

    protected abstract void initInject(AppComponent appComponent);

    protected abstract void initData();

    protected abstract void onMDestroy();
}
