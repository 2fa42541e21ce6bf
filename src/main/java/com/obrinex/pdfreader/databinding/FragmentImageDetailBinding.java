/*
 * Declares the image view of the image-detail screen as a data binding field and offers static
 * inflate and bind helpers for fragment_image_detail. All helpers lead into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the result is cast, so the binding
 * made for that layout must extend this class.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;

public abstract class FragmentImageDetailBinding extends ViewDataBinding {

    public final AppCompatImageView imgContent;

    public FragmentImageDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                         AppCompatImageView imgContent) {
        super(bindingComponent, root, localFieldCount);
        this.imgContent = imgContent;
    }

    /**
     * Inflates through data binding with an explicit component, and attachToRoot decides whether
     * the view is added to root.
     */
    @Deprecated
    public static FragmentImageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentImageDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_detail, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static FragmentImageDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentImageDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_detail, null, false, bindingComponent);
    }

    public static FragmentImageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates detached and without a parent, using a null binding component.
     */
    public static FragmentImageDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Binds a view already inflated from this layout, with a null component.
     */
    public static FragmentImageDetailBinding bind(View view) {
        return bind(view, null);

    }

    @Deprecated
    public static FragmentImageDetailBinding bind(View view, Object bindingComponent) {
        return (FragmentImageDetailBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_image_detail);
    }

}
