/*
 * Binds the create-PDF screen layout to two adapter variables. Views are located once into fields,
 * and each adapter setter records a dirty bit and asks for a rebind. On the next pass,
 * executeBindings reads and clears the bits under the lock, then gives the folder adapter to
 * rcvListFolder and the image adapter to rcvListImage. It only touches a list whose own bit, or
 * the full-refresh bit, is set.
 */
package com.obrinex.pdfreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;

public class ActivityCreatePdfBindingImpl extends ActivityCreatePdfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the 18-entry bindings array. Slots 0 to 2, which hold
        // the root and the two adapter lists, are not listed here.
        sViewsWithIds.put(R.id.layout_selected_image, 3);
        sViewsWithIds.put(R.id.rcv_select_image, 4);
        sViewsWithIds.put(R.id.layout_convert, 5);
        sViewsWithIds.put(R.id.tv_convert, 6);
        sViewsWithIds.put(R.id.overlay_view, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.statusView, 9);
        sViewsWithIds.put(R.id.layout_title, 10);
        sViewsWithIds.put(R.id.btn_back, 11);
        sViewsWithIds.put(R.id.btn_folder, 12);
        sViewsWithIds.put(R.id.txt_folder_name, 13);
        sViewsWithIds.put(R.id.img_arrow, 14);
        sViewsWithIds.put(R.id.layout_loading, 15);
        sViewsWithIds.put(R.id.tv_converting_images, 16);
        sViewsWithIds.put(R.id.prg_load, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityCreatePdfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot used, 17, so every index the private constructor
        // reads is in range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCreatePdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.obrinex.pdfreader.ui.view.StatusBarView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the two lists have their tags cleared; these are the views in slots 0
        // to 2, outside the id table.
        this.mboundView0.setTag(null);
        this.rcvListFolder.setTag(null);
        this.rcvListImage.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass assigns both adapters even while they are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x4 matches both masks in
                // executeBindings (0x6 and 0x5).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 2 are the same values the setters pass to notifyPropertyChanged. Any other id
        // stores nothing and returns false, and a value of the wrong type fails the cast.
        if (3 == variableId) {
            setImageAdapter((com.obrinex.pdfreader.ui.screen.create_pdf.adapter.ImageAdapter) variable);
        }
        else if (2 == variableId) {
            setFolderAdapter((com.obrinex.pdfreader.ui.screen.create_pdf.adapter.FolderAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageAdapter(@Nullable com.obrinex.pdfreader.ui.screen.create_pdf.adapter.ImageAdapter ImageAdapter) {
        this.mImageAdapter = ImageAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFolderAdapter(@Nullable com.obrinex.pdfreader.ui.screen.create_pdf.adapter.FolderAdapter FolderAdapter) {
        this.mFolderAdapter = FolderAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under one lock, so a setter running during this pass
            // sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obrinex.pdfreader.ui.screen.create_pdf.adapter.ImageAdapter imageAdapter = mImageAdapter;
        com.obrinex.pdfreader.ui.screen.create_pdf.adapter.FolderAdapter folderAdapter = mFolderAdapter;

        // 0x6 is folderAdapter (0x2) plus full refresh (0x4). For example, flags 0x1 after
        // setImageAdapter give 0x1 & 0x6 = 0, so the folder list is left alone, while 0x1 & 0x5 =
        // 1 updates the image list.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rcvListFolder.setAdapter(folderAdapter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.rcvListImage.setAdapter(imageAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageAdapter
        flag 1 (0x2L): folderAdapter
        flag 2 (0x4L): null
    flag mapping end*/
}
