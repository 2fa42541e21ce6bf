/*
 * Acts as a single click listener that routes each click to one of seven static handlers, chosen
 * by the kind given at construction. The stored target is cast to the class that owns the selected
 * handler. That handler then receives both the target and the clicked view. No state changes
 * inside this listener between clicks.
 */
package com.obrinex.ads.floatad.view;

import android.view.View;

import com.obrinex.pdfreader.ui.dialog.DialogRename;
import com.obrinex.pdfreader.ui.screen.main.MainActivity;
import com.obrinex.pdfreader.ui.screen.main.fragment.FragmentSearch;
import com.obrinex.pdfreader.ui.screen.main.fragment.FragmentSetting;
import com.obrinex.pdfreader.ui.screen.pdf.AnnotationActivity;
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogAddText;

public final class ViewClickDispatcher implements android.view.View.OnClickListener {

    // Selects which of the bundled click actions this instance performs.
    public final int kind;

    /**
     * Owner of the handler to call, and its runtime class must match what the kind expects; for
     * example, kind 2 needs a MainActivity.
     */
    public final Object target;

    public ViewClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only one handler runs per click, and kinds 6 and above, as well as negative values, go
        // to the default branch.
        switch (this.kind) {
            case 0:
                ResourceAdView.hideAndCloseFromTap((ResourceAdView) this.target, view);
                break;
            case 1:
                DialogRename.onSaveClick((DialogRename) this.target, view);
                break;
            case 2:
                MainActivity.onSortClick((MainActivity) this.target, view);
                break;
            case 3:
                FragmentSearch.onClearClick((FragmentSearch) this.target, view);
                break;
            case 4:
                FragmentSetting.onMoreAppClick((FragmentSetting) this.target, view);
                break;
            case 5:
                AnnotationActivity.onUndoClick((AnnotationActivity) this.target, view);
                break;
            // The default branch covers kind 6 and any unexpected value, so those listeners need a
            // DialogAddText target.
            default:
                DialogAddText.handleDeleteClick((DialogAddText) this.target, view);
                break;
        }
    }
}
