/*
 * Click listener fixed at construction to one MainActivity and one FileModel; each click forwards
 * the file, the activity and the clicked view to MainActivity$initListener$7.onRenameClick, so it
 * always acts on that same file.
 */
package com.obrinex.pdfreader.ui.screen.main;

import android.view.View;

import com.obrinex.pdfreader.model.FileModel;

public final class FileRenameClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final FileModel fileModel;

    public FileRenameClickListener(MainActivity mainActivity, FileModel fileModel) {
        this.activity = mainActivity;
        this.fileModel = fileModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity$initListener$7.onRenameClick(this.fileModel, this.activity, view);
    }
}
