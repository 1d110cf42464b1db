/*
 * Click listener for the notice list in CompanyNoticeView; it keeps a reference to its owner, and
 * its onItemClick has no statements, so tapping a row does nothing.
 */
package com.alvator.xxsy.view.company;

import android.view.View;
import android.widget.AdapterView;

final class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    final CompanyNoticeView owner;

    NoticeItemClickListener(CompanyNoticeView parent) {
        this.owner = parent;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
    }
}
