/*
 * Adapter for a reorderable, checkable list of "name@code" strings, steered from outside through
 * its setters during a drag. The caller sets the hidden position, direction flag and row height.
 * getView then hides the dragged row and slides the rows between with 100 ms translate animations.
 * exchange and exchangeCopy move one entry within the live list or a backup copy, and copyList and
 * pastList snapshot and restore the live list. Each row's tick comes from isCheckAll or from
 * whether its code is in deleteList.
 */
package com.alvator.xxsy.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DragListAdapter extends BaseAdapter {
    private BaseActivity context;
    private ArrayList mCopyList;
    List listData;
    Handler handler;
    /**
     * Row drawn as the drag placeholder; -1 means none.
     */
    private int invisilePosition;
    /**
     * Private, starts true and is only ever assigned true, so the drag block in getMyCompanyView
     * runs for every row.
     */
    private boolean isChanged;
    /**
     * When true, the row at invisilePosition is drawn normally instead of as a placeholder; set
     * through showDropItem.
     */
    private boolean ShowItem;
    private boolean isSameDragDirection;
    /**
     * Drag direction: 1 slides rows after the placeholder up by height, 0 slides rows before it
     * down, and -1 means no animation.
     */
    private int lastFlag;
    private int dragPosition;
    public boolean isHidden;
    private boolean isCheckAll;
    /**
     * Slide distance in pixels, since the animations use absolute deltas for their end point.
     */
    private int height;
    /**
     * Holds codes (the part after "@") whose rows show as ticked.
     */
    List deleteList;
    List dlLayoutObj;

    /**
     * The given list is used in place, not copied, so every reorder changes the caller's list.
     */
    public DragListAdapter(BaseActivity basefragmentactivity, List list, Handler handler) {
        super();
        invisilePosition = -1;
        isChanged = true;
        ShowItem = false;
        mCopyList = new ArrayList();
        isSameDragDirection = true;
        lastFlag = -1;
        dragPosition = -1;
        isCheckAll = false;
        context = basefragmentactivity;
        listData = list;
        this.handler = handler;
        deleteList = new ArrayList();
        dlLayoutObj = new ArrayList();
    }

    /**
     * Inflates a new row on every call and ignores convertView, so no tick, listener or animation
     * is carried over from a recycled view.
     */
    private View getMyCompanyView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.attention_company_change_item, null);
        RelativeLayout itemLayout = (RelativeLayout) itemView.findViewById(R.id.drag_item_layout);
        TextView nameText = (TextView) itemView.findViewById(R.id.drag_item_name);
        TextView codeText = (TextView) itemView.findViewById(R.id.drag_item_code);
        ImageView topImage = (ImageView) itemView.findViewById(R.id.drag_item_top);
        CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.drag_item_check);
        String s = (String) listData.get(position);
        // Each entry needs at least one "@". For example "A@001" shows A as the name and 001 as
        // the code, and the code is what deleteList is matched against.
        String parts[] = s.split("@");
        nameText.setText(parts[0]);
        codeText.setText(parts[1]);
        // Select-all takes precedence. Otherwise the tick depends only on whether this row's code
        // is in deleteList.
        if (isCheckAll)
            checkBox.setChecked(true);
        else if (deleteList.contains(parts[1]))
            checkBox.setChecked(true);
        else
            checkBox.setChecked(false);
        // Stripes follow the position, so rows change colour as they move: even rows are pink and
        // odd rows are white.
        if (position % 2 == 0)
            itemView.setBackgroundColor(context.getResources().getColor(R.color.pink));
        else
            itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        // A tap anywhere on the row goes to CheckBoxClickListener with this row's box, and a tap
        // on the top icon goes to MoveToTopListener with the position.
        itemLayout.setOnClickListener(new CheckBoxClickListener(this, checkBox));
        topImage.setOnClickListener(new MoveToTopListener(this, position));
        if (isChanged) {
            // The placeholder keeps only the code and top icon visible, and hides the name, move
            // handle and checkbox.
            if (position == invisilePosition && !ShowItem) {
                itemView.findViewById(R.id.drag_item_name).setVisibility(View.INVISIBLE);
                itemView.findViewById(R.id.drag_item_code).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.drag_item_move).setVisibility(View.INVISIBLE);
                itemView.findViewById(R.id.drag_item_check).setVisibility(View.INVISIBLE);
                itemView.findViewById(R.id.drag_item_top).setVisibility(View.VISIBLE);
            }
            // Example with height 80 and invisilePosition 3. Flag 1 moves rows 4 and later by -80
            // pixels. Flag 0 moves rows 0 to 2 by +80 pixels.
            if (lastFlag != -1)
                if (lastFlag == 1) {
                    if (position > invisilePosition)
                        itemView.startAnimation(getFromSelfAnimation(0, -height));
                } else if (lastFlag == 0 && position < invisilePosition)
                    itemView.startAnimation(getFromSelfAnimation(0, height));
            // The listener is attached after setChecked above, so restoring a tick does not fire
            // it.
            checkBox.setOnCheckedChangeListener(new DeleteCheckListener(this, parts, position));
        }
        return itemView;
    }

    /**
     * Overwrites the entry at i, so the list size is unchanged.
     */
    public void addDragItem(int i, Object obj) {
        listData.remove(i);
        listData.add(i, (String) obj);
    }

    /**
     * Snapshots listData into mCopyList. Call it before exchangeCopy or pastList so they start
     * from the current order.
     */
    public void copyList() {
        mCopyList.clear();
        String s;
        for (Iterator iterator = listData.iterator(); iterator.hasNext(); mCopyList.add(s)) {
            s = (String) iterator.next();
        }
    }

    /**
     * Moves the entry at i to j by inserting before removing. For [A,B,C,D], exchange(0,2) adds at
     * 3 to give [A,B,C,A,D], then removes 0 to give [B,C,A,D]. exchange(3,1) adds at 1 to give
     * [A,D,B,C,D], then removes 4 to give [A,D,B,C]. The index is j+1 when moving down because the
     * later removal shifts the tail left.
     */
    public void exchange(int i, int j) {
        Object obj = getItem(i);
        if (i < j) {
            listData.add(j + 1, (String) obj);
            listData.remove(i);
        } else {
            listData.add(j, (String) obj);
            listData.remove(i + 1);
        }
        isChanged = true;
    }

    /**
     * Same move as exchange, with the indexes applied to mCopyList.
     */
    public void exchangeCopy(int i, int j) {
        Object obj = getCopyItem(i);
        if (i < j) {
            mCopyList.add(j + 1, (String) obj);
            mCopyList.remove(i);
        } else {
            mCopyList.add(j, (String) obj);
            mCopyList.remove(i + 1);
        }
        isChanged = true;
    }

    public Object getCopyItem(int i) {
        return mCopyList.get(i);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    /**
     * Returns the field itself, so a caller's changes to it alter which rows show as ticked.
     */
    public List getDeletList() {
        if (deleteList == null) {
            return null;
        } else {
            return deleteList;
        }
    }

    /**
     * Starts at the row's own place (relative type 1, value 0) and ends i,j pixels away (absolute
     * type 0). It runs for 100 ms and holds the end position. The second setInterpolator replaces
     * the first, so the motion only accelerates.
     */
    public Animation getFromSelfAnimation(int i, int j) {
        TranslateAnimation translateanimation = new TranslateAnimation(1, 0F, 0, i, 1, 0F, 0, j);
        translateanimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateanimation.setFillAfter(true);
        translateanimation.setDuration(100L);
        translateanimation.setInterpolator(new AccelerateInterpolator());
        return translateanimation;
    }

    public boolean getIsCheckAll() {
        return isCheckAll;
    }

    @Override
    public Object getItem(int i) {
        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Returns null instead of an empty list, so callers must check for null.
     */
    public List getListData() {
        if (listData == null || listData.size() == 0) {
            return null;
        } else {
            return listData;
        }
    }

    /**
     * Mirror of getFromSelfAnimation: starts offset by i,j pixels and ends at the row's own place.
     */
    public Animation getToSelfAnimation(int i, int j) {
        TranslateAnimation translateanimation = new TranslateAnimation(0, i, 1, 0F, 0, j, 1, 0F);
        translateanimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateanimation.setFillAfter(true);
        translateanimation.setDuration(100L);
        translateanimation.setInterpolator(new AccelerateInterpolator());
        return translateanimation;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        return getMyCompanyView(i, view, viewgroup);
    }

    public List getdlLayoutObj() {
        if (dlLayoutObj == null) {
            return null;
        } else {
            return dlLayoutObj;
        }
    }

    /**
     * Refills listData from the last copyList snapshot in place, so the list handed to the
     * constructor stays the one shown.
     */
    public void pastList() {
        listData.clear();
        String s;
        for (Iterator iterator = mCopyList.iterator(); iterator.hasNext(); listData.add(s)) {
            s = (String) iterator.next();
        }
    }

    public void setCheckAll(boolean flag) {
        isCheckAll = flag;
    }

    public void setCurrentDragPosition(int i) {
        dragPosition = i;
    }

    public void setHeight(int i) {
        height = i;
    }

    public void setInvisiblePosition(int i) {
        invisilePosition = i;
    }

    public void setIsSameDragDirection(boolean flag) {
        isSameDragDirection = flag;
    }

    public void setLastFlag(int i) {
        lastFlag = i;
    }

    public void showDropItem(boolean flag) {
        ShowItem = flag;
    }
}
