/*
 * Click listener fixed at construction to one MainActivity and one FileModel; each click forwards
 * the file, the activity and the clicked view to MainActivity$initListener$7.onDeleteClick, so it
 * always acts on that same file.
 */
package com.obrinex.pdfreader.ui.screen.main;

import android.view.View;

import com.obrinex.pdfreader.model.FileModel;

public final class FileOpenClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final FileModel fileModel;

    public FileOpenClickListener(MainActivity mainActivity, FileModel fileModel) {
        this.activity = mainActivity;
        this.fileModel = fileModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity$initListener$7.onDeleteClick(this.fileModel, this.activity, view);
    }
}
