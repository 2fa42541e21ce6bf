/*
 * Click listener fixed at construction to one FileModel and one MainActivity; each click forwards
 * the file, the activity and the clicked view to MainActivity$initListener$7.onPasswordClick, so
 * it always acts on that same file.
 */
package com.obrinex.pdfreader.ui.screen.main;

import android.view.View;

import com.obrinex.pdfreader.model.FileModel;

public final class FileInfoClickListener implements View.OnClickListener {
    public final FileModel fileModel;
    public final MainActivity activity;

    public FileInfoClickListener(MainActivity mainActivity, FileModel fileModel) {
        this.fileModel = fileModel;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity$initListener$7.onPasswordClick(this.fileModel, this.activity, view);
    }
}
