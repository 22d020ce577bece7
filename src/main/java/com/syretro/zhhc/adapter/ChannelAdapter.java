/*
 * Shows eleven CommonEntity lists in one flat RecyclerView. Position 0 is the first group's
 * header, and each later list is preceded by its own header row, so the rows are one header per
 * list plus all items. getItemViewType rebuilds the header positions on every call and
 * onBindViewHolder reads them, so binding depends on a type lookup made for the same data. The
 * header button toggles isEditMode and, when leaving it, saves the first list through ToolSP.
 * Items of the first group start an ItemTouchHelper drag that reorders that list through
 * onItemMove, and clicks on any item go to OnMyChannelItemClickListener.
 */
package com.syretro.zhhc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syretro.zhhc.R;
import com.syretro.zhhc.bean.CommonEntity;
import com.syretro.zhhc.tools.ToolSP;
import com.syretro.zhhc.view.OnDragVHListener;
import com.syretro.zhhc.view.OnItemMoveListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnItemMoveListener so the drag callback can hand each move back to onItemMove.
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {

    // 我的频道头部
    public static final int TYPE_MY_CHANNEL_HEADER = 0;
    // 我的频道（我的）
    public static final int TYPE_MY = 1;
    // 交通频道头部
    public static final int TYPE_TRAFIC_CHANNEL_HEADER = 2;
    // 交通频道（其他）
    public static final int TYPE_TRAFIC = 3;

    public static final int TYPE_MEDIC_CHANNEL_HEADER = 4;

    public static final int TYPE_MEDIC = 5;

    public static final int TYPE_WORK_CHANNEL_HEADER = 6;

    public static final int TYPE_WORK = 7;

    public static final int TYPE_GAVER_CHANNEL_HEADER = 8;

    public static final int TYPE_GAVER = 9;
    // 教育频道头部
    public static final int TYPE_TEACH_CHANNEL_HEADER = 10;
    // 教育频道（其他）
    public static final int TYPE_TEACH = 11;

    public static final int TYPE_HOME_CHANNEL_HEADER = 11;

    public static final int TYPE_HOME = 12;

    public static final int TYPE_FIX_CHANNEL_HEADER = 13;

    public static final int TYPE_FIX = 14;

    public static final int TYPE_CAR_CHANNEL_HEADER = 15;

    public static final int TYPE_CAR = 16;

    public static final int TYPE_LIFE_CHANNEL_HEADER = 17;

    public static final int TYPE_LIFE = 18;

    public static final int TYPE_EASY_CHANNEL_HEADER = 19;

    public static final int TYPE_EASY = 20;

    /**
     * Subtracted from adapter positions to turn them into list indices; COUNT_PRE_MY_HEADER stands
     * for the single header row at position 0 before the first group.
     */
    private static final int COUNT_PRE_MY_HEADER = 1;
    private static final int COUNT_PRE_TRAFIC_HEADER = 2;
    private static final int COUNT_PRE_MEDIC_HEADER = 3;
    private static final int COUNT_PRE_WORK_HEADER = 4;
    private static final int COUNT_PRE_GAVER_HEADER = 5;
    private static final int COUNT_PRE_TEACH_HEADER = 6;
    private static final int COUNT_PRE_HOME_HEADER = 7;
    private static final int COUNT_PRE_FIX_HEADER = 8;
    private static final int COUNT_PRE_CAR_HEADER = 9;
    private static final int COUNT_PRE_LIFE_HEADER = 10;
    private static final int COUNT_PRE_EASY_HEADER = 11;


    /**
     * Milliseconds for the mirror translate animation, and the delay before moveOtherToMyWithDelay
     * reports its move.
     */
    private static final long ANIM_TIME = 360;
    /**
     * Minimum milliseconds between ACTION_DOWN and an ACTION_MOVE before a touch in edit mode
     * starts a drag; a move 150 ms after down starts one, a move at 80 ms does not.
     */
    private static final long SPACE_TIME = 100;

    /**
     * Each field aliases one element of the constructor's array, so a change made through it is
     * also seen through allList.
     */
    private List<CommonEntity> mMyChannelItems, mWorkChannelItems, mGaverChannelItems, mTeachChannelItems, mHomeChannelItems,
                            mFixChannelItems,mCarChannelItems,mLifeChannelItems,mEasyChannelItems,mTraficChannelItems,mMedicChannelItems;
    /**
     * Group order drives the layout: entry 0 is the editable first group, and each entry becomes
     * one header row plus its items.
     */
    private List<CommonEntity>[] allList;
    private LayoutInflater mInflater;
    /**
     * Header titles indexed by position in headerNum; entry 0 labels the header that follows the
     * first group.
     */
    private List<String> titles;
    /**
     * Adapter positions of the header after each list, rebuilt on every getItemViewType call and
     * read by onBindViewHolder.
     */
    private List<Integer> headerNum;

    /**
     * 控制我的频道中item上下左右移动
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * 是否处于编辑模式下
     */
    public boolean isEditMode;
    private OnMyChannelItemClickListener mChannelItemClickListener;
    /**
     * Time of the last ACTION_DOWN on a first-group item in edit mode; reset to 0 on ACTION_UP or
     * ACTION_CANCEL.
     */
    private long startTime;
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that builds the
     * adapter.
     */
    private Handler delayHandler = new Handler();

    /**
     * The array must hold at least eleven lists; entries 0 to 10 go to the group fields and the
     * same array is kept as allList, so the lists are shared, not copied.
     */
    public ChannelAdapter(Context context, ItemTouchHelper itemTouchHelper, List<CommonEntity>[] list,List<String> titles) {
        mInflater = LayoutInflater.from(context);
        mItemTouchHelper = itemTouchHelper;
        mMyChannelItems = list[0];
        mTraficChannelItems = list[1];
        mMedicChannelItems = list[2];
        mWorkChannelItems = list[3];
        mGaverChannelItems = list[4];
        mTeachChannelItems = list[5];
        mHomeChannelItems = list[6];
        mFixChannelItems = list[7];
        mCarChannelItems = list[8];
        mLifeChannelItems = list[9];
        mEasyChannelItems = list[10];
        allList = list;
        this.titles = titles;
    }

    /**
     * 计算每个分组头部所在的位置
     */
    private void getHeaderNum() {
        headerNum = new ArrayList<>();
        // k is the first position of the current list, and each recorded entry is the position
        // right after that list. With sizes 3 and 2, k goes 1, 5, 8 and the loop records 4 then 7.
        // The final entry equals getItemCount(), so it matches no row.
        int k = 1;
        for (List<CommonEntity> item : allList) {
            int hnum = k + item.size();
            headerNum.add(hnum);
            k = k + item.size() + 1;
        }
    }

    /**
     * Position 0 is the first header, and positions found in headerNum use the shared later-header
     * type. Positions 1 to the first list's size are first-group items, and anything else is an
     * item of a later group. With a first list of 3, positions 1 to 3 are TYPE_MY.
     */
    public int getItemViewType(int position) {
        // Recomputed on each call so headerNum matches the current list sizes before
        // onBindViewHolder reads it.
        getHeaderNum();

        if (position != 0) {
            if(headerNum.contains(position)){
                return TYPE_TEACH_CHANNEL_HEADER;
            }
            if(position > 0 && position < allList[0].size() + TYPE_MY_CHANNEL_HEADER + 1){
                return TYPE_MY;
            } else {
                return TYPE_TEACH;
            }
        } else {
            return TYPE_MY_CHANNEL_HEADER;
        }
    }

    /**
     * Inflates a layout for each type that getItemViewType returns. Listeners that do not depend
     * on the bound item are attached once here for each holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
                View myChannelHeaderView = mInflater.inflate(R.layout.item_my_channel_header, parent, false);
                final MyChannelHeaderViewHolder myChannelHeaderViewHolder = new MyChannelHeaderViewHolder(myChannelHeaderView);
                holder = myChannelHeaderViewHolder;

                myChannelHeaderViewHolder.tvBtnEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The same button enters and leaves edit mode. Leaving also writes the
                        // current first-group order through ToolSP, which is the point where
                        // reorders made by dragging are saved.
                        if (!isEditMode) {
                            startEditMode((RecyclerView) parent);

                            myChannelHeaderViewHolder.tvBtnEdit.setText("完成");
                        } else {
                            cancelEditMode((RecyclerView) parent);

                            myChannelHeaderViewHolder.tvBtnEdit.setText("编辑");
                            ToolSP.getInstance().setMyComment(mMyChannelItems);
                        }
                    }
                });
                break;
            case TYPE_MY:
                View myChannelItemView = mInflater.inflate(R.layout.item_my, parent, false);
                final MyViewHolder myViewHolder = new MyViewHolder(myChannelItemView);
                myViewHolder.textView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A long press outside edit mode turns it on first. The header's label
                        // changes only when the first child on screen is the view at adapter
                        // position 0, meaning the header is showing.
                        if (!isEditMode) {
                            RecyclerView recyclerView = (RecyclerView) parent;
                            startEditMode(recyclerView);

                            View headerView = recyclerView.getChildAt(0);
                            View editTextView = recyclerView.getLayoutManager().findViewByPosition(0);
                            if (headerView == editTextView) {
                                ((TextView) headerView.findViewById(R.id.tv_btn_edit)).setText(R.string.finish);
                            }
                        }
                        // The drag starts on every long press, whether or not edit mode was
                        // already on.
                        mItemTouchHelper.startDrag(myViewHolder);
                        return true;
                    }
                });
                myViewHolder.textView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // In edit mode a drag can start without a long press: ACTION_DOWN records
                        // the time, and a later ACTION_MOVE more than SPACE_TIME after it calls
                        // startDrag.
                        if (isEditMode) {
                            switch (MotionEventCompat.getActionMasked(event)) {
                                case MotionEvent.ACTION_DOWN: {
                                    startTime = System.currentTimeMillis();
                                    break;
                                }
                                case MotionEvent.ACTION_CANCEL:
                                case MotionEvent.ACTION_UP:
                                    startTime = 0;
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    if (System.currentTimeMillis() - startTime > SPACE_TIME) {
                                        mItemTouchHelper.startDrag(myViewHolder);
                                    }
                                    break;
                            }
                        }
                        // Returning false leaves the event to the view, so its click and
                        // long-click handling still run.
                        return false;
                    }
                });
                holder = myViewHolder;
                break;
            case TYPE_TEACH_CHANNEL_HEADER:
                View otherChannelHeaderView = mInflater.inflate(R.layout.item_other_channel_header, parent, false);
                holder = new OtherChannelHeaderViewHolder(otherChannelHeaderView);
                break;
            case TYPE_TEACH:
                View otherChannelItemView = mInflater.inflate(R.layout.item_other, parent, false);
                holder = new TeachViewHolder(otherChannelItemView);
                break;
        }
        return holder;
    }

    /**
     * Rows are bound from the current list contents and isEditMode, so rows that scroll into view
     * after a mode switch still show the right edit icon.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MyViewHolder){
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The adapter position minus the one header row gives the index in the first list;
            // position 1 is item 0.
            myViewHolder.textView.setText(mMyChannelItems.get(position  - COUNT_PRE_MY_HEADER).getName());
            myViewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First-group clicks report the shown name with type 0;
                    // mChannelItemClickListener must be set before the first click.
                    mChannelItemClickListener.onItemClick(myViewHolder.textView.getText().toString(),0);
                }
            });
            myViewHolder.imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChannelItemClickListener.onItemClick(myViewHolder.textView.getText().toString(),0);
                }
            });
            if (isEditMode) {
                myViewHolder.imgEdit.setVisibility(View.VISIBLE);
            }else {
                myViewHolder.imgEdit.setVisibility(View.INVISIBLE);
            }

        }else if(holder instanceof TeachViewHolder){
            // Walks the groups, subtracting each list's size plus its header row until the
            // position falls inside a list. With sizes 3 and 2, position 6 becomes 2 after the
            // first list and maps to index 1 of the second list.
            int newPos = position;
            for( List<CommonEntity> item : allList){
                if(newPos > item.size()){
                    newPos = newPos - item.size() - 1;
                    continue;
                }
               // The title is captured here so that both click handlers report the bound name with
               // type 1.
               final String title = item.get(newPos - 1).getName();
                ((TeachViewHolder) holder).textView.setText(item.get(newPos - 1).getName());
                ((TeachViewHolder) holder).textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mChannelItemClickListener.onItemClick(title,1);
                    }
                });
                ((TeachViewHolder) holder).imgEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mChannelItemClickListener.onItemClick(title,1);
                    }
                });
                break;
            }

            if (isEditMode) {
                ((TeachViewHolder) holder).imgEdit.setVisibility(View.VISIBLE);
            }else {
                ((TeachViewHolder) holder).imgEdit.setVisibility(View.INVISIBLE);
            }
        }else if(holder instanceof MyChannelHeaderViewHolder){
            MyChannelHeaderViewHolder myChannelHeaderViewHolder = (MyChannelHeaderViewHolder) holder;
            if (isEditMode) {
                myChannelHeaderViewHolder.tvBtnEdit.setText("完成");
            } else {
                myChannelHeaderViewHolder.tvBtnEdit.setText("编辑");
            }
        }else if(holder instanceof OtherChannelHeaderViewHolder){
            // The index in headerNum picks the title, and only index 0, the header right after the
            // first group, shows the firstheader layout. This relies on headerNum from the last
            // getItemViewType call.
            int p = headerNum.indexOf(position);
            OtherChannelHeaderViewHolder mh = (OtherChannelHeaderViewHolder) holder;
            if (p!= 0) {
                mh.tview.setVisibility(View.GONE);
            }else {
                mh.tview.setVisibility(View.VISIBLE);
            }
            mh.title.setText(titles.get(p));
        }
    }

    /**
     * One header row per list plus every item, so eleven lists holding 30 items give 41 rows.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        for(List<CommonEntity> item : allList){
            count = count + item.size() + 1;
        }
        return count;
    }


        /**
         * Slides a bitmap copy of currentView from its place to (x, y) in the RecyclerView's
         * coordinates while the real view is hidden. When the animation ends, the copy is removed
         * and the view is shown again.
         */
        private void startAnimation(RecyclerView recyclerView, final View currentView, float x, float y) {
        final ViewGroup viewGroup = (ViewGroup) recyclerView.getParent();
        final ImageView mirrorView = addMirrorView(viewGroup, recyclerView, currentView);
        TranslateAnimation animator = getTranslateAnimator(x - currentView.getLeft(), y - currentView.getTop());
        currentView.setVisibility(View.INVISIBLE);
        mirrorView.startAnimation(animator);
        animator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                viewGroup.removeView(mirrorView);
                if (currentView.getVisibility() == View.INVISIBLE) {
                    currentView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    /**
     * Removes the first-group item at the holder's position and inserts it at the front of the
     * list picked by type: teach, work, trafic, or medic for any other string. The whole adapter
     * is then rebound because every later header shifts.
     */
    private void moveMyToOther(MyViewHolder myHolder, String type) {
        int position = myHolder.getAdapterPosition();
        int startPos = position - COUNT_PRE_MY_HEADER;
        // A position past the end of the first list returns with nothing changed.
        if (startPos > mMyChannelItems.size() - 1) {
            return;
        }

        CommonEntity entity = mMyChannelItems.get(startPos);
        mMyChannelItems.remove(startPos);
        if(type.equals("teach")){
            mTeachChannelItems.add(0, entity);
        }else if(type.equals("work")){
            mWorkChannelItems.add(0, entity);
        }else if(type.equals("trafic")){
            mTraficChannelItems.add(0, entity);
        }else {
            mMedicChannelItems.add(0, entity);
        }

        notifyDataSetChanged();
    }

    /**
     * Moves the item into the first group and animates its row to the last first-group slot. After
     * the append, the list size equals that slot's position: 3 items become 4 and the row moves to
     * position 4.
     */
    private void moveOtherToMy(final RecyclerView.ViewHolder otherHolder, String type) {
        int position = processItemRemoveAdd(otherHolder,type);
        if (position == -1) {
            return;
        }
        notifyItemMoved(position, TYPE_MY_CHANNEL_HEADER + 1 +
                mMyChannelItems.size() - 1);

    }


    /**
     * Makes the same move, but notifyItemMoved runs ANIM_TIME ms later on delayHandler, so the
     * target slot comes from the first list's size at that moment.
     */
    private void moveOtherToMyWithDelay(final RecyclerView.ViewHolder otherHolder,String type) {
        final int position = processItemRemoveAdd(otherHolder,type);
        if (position == -1) {
            return;
        }
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyItemMoved(position, TYPE_MY_CHANNEL_HEADER + 1 + mMyChannelItems.size() - 1);
            }
        }, ANIM_TIME);
    }

    /**
     * Removes the entity at the holder's position from the group named by type, appends it to the
     * first list and returns the original adapter position. It returns -1 when the computed index
     * is past the end of that group. Each branch subtracts the sizes of the lists it names and one
     * COUNT_PRE_* constant. position stays 0 when the holder is not the class checked for that
     * type.
     */
    private int processItemRemoveAdd(final RecyclerView.ViewHolder otherHolder,String type) {
        int position = 0;
        if(type.equals("teach")){
            if(otherHolder instanceof  TeachViewHolder){
                TeachViewHolder teachViewHolder = (TeachViewHolder) otherHolder;
                position = teachViewHolder.getAdapterPosition();
            }
            int startPos = position - mMyChannelItems.size() - COUNT_PRE_TEACH_HEADER;
            if (startPos > mTeachChannelItems.size() - 1) {
                return -1;
            }
            CommonEntity entity = mTeachChannelItems.get(startPos);
            mTeachChannelItems.remove(startPos);
            mMyChannelItems.add(entity);
        }else if(type.equals("work")){
            if(otherHolder instanceof  WorkViewHolder){
                WorkViewHolder workViewHolder = (WorkViewHolder) otherHolder;
                position = workViewHolder.getAdapterPosition();
            }
            int startPos = position - mMyChannelItems.size() - mTeachChannelItems.size() - COUNT_PRE_WORK_HEADER;
            if (startPos > mWorkChannelItems.size() - 1) {
                return -1;
            }
            CommonEntity entity = mWorkChannelItems.get(startPos);
            mWorkChannelItems.remove(startPos);
            mMyChannelItems.add(entity);
        }else if(type.equals("trafic")){
            if(otherHolder instanceof  TraficViewHolder){
                TraficViewHolder traficViewHolder = (TraficViewHolder) otherHolder;
                position = traficViewHolder.getAdapterPosition();
            }
            int startPos = position - mMyChannelItems.size() - mTeachChannelItems.size() - mWorkChannelItems.size() - COUNT_PRE_TRAFIC_HEADER;
            if (startPos > mTraficChannelItems.size() - 1) {
                return -1;
            }
            CommonEntity entity = mTraficChannelItems.get(startPos);
            mTraficChannelItems.remove(startPos);
            mMyChannelItems.add(entity);
        }else {
            if(otherHolder instanceof  MedicViewHolder){
                MedicViewHolder medicViewHolder = (MedicViewHolder) otherHolder;
                position = medicViewHolder.getAdapterPosition();
            }
            int startPos = position - mMyChannelItems.size() - mTeachChannelItems.size() - mWorkChannelItems.size()-mTraficChannelItems.size() - COUNT_PRE_MEDIC_HEADER;
            if (startPos > mMedicChannelItems.size() - 1) {
                return -1;
            }
            CommonEntity entity = mMedicChannelItems.get(startPos);
            mMedicChannelItems.remove(startPos);
            mMyChannelItems.add(entity);
        }

        return position;
    }


    /**
     * Copies the view's drawing cache into a new bitmap and shows it in an ImageView added to
     * parent. The copy sits at the view's screen left and at its offset below the RecyclerView's
     * top, set through FrameLayout margins, so parent must accept FrameLayout.LayoutParams.
     */
    private ImageView addMirrorView(ViewGroup parent, RecyclerView recyclerView, View view) {
        // Dropping the old cache before enabling it makes the snapshot reflect the view's current
        // content.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        final ImageView mirrorView = new ImageView(recyclerView.getContext());
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        mirrorView.setImageBitmap(bitmap);
        view.setDrawingCacheEnabled(false);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int[] parenLocation = new int[2];
        recyclerView.getLocationOnScreen(parenLocation);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        ((FrameLayout.LayoutParams) layoutParams).setMargins(location[0], location[1] - parenLocation[1], 0, 0);
        parent.addView(mirrorView, layoutParams);
        return mirrorView;
    }

    /**
     * Receives adapter positions, and subtracting the one header turns them into list indices.
     * Moving from 2 to 4 takes item 1 out, reinserts it at index 3, then reports the row move.
     */
    @Override
    public void onItemMove(int starPos, int endPos) {

        CommonEntity entity = mMyChannelItems.get(starPos - COUNT_PRE_MY_HEADER);
        /* 该Item原处在"我的频道"里 */
        mMyChannelItems.remove(starPos - COUNT_PRE_MY_HEADER);
        mMyChannelItems.add(endPos - COUNT_PRE_MY_HEADER, entity);
        notifyItemMoved(starPos, endPos);

    }

    /**
     * Only attached children are updated here; rows bound later read isEditMode in
     * onBindViewHolder, and children without img_edit, such as headers, are skipped.
     */
    private void startEditMode(RecyclerView parent) {
        isEditMode = true;
        int visibleChildCount = parent.getChildCount();
        for (int i = 0; i < visibleChildCount; i++) {
            View view = parent.getChildAt(i);
            ImageView imgEdit = view.findViewById(R.id.img_edit);
            if (imgEdit != null) {
                imgEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the icons with INVISIBLE rather than GONE, so item size stays the same between modes.
     */
    private void cancelEditMode(RecyclerView parent) {
        isEditMode = false;
        int visibleChildCount = parent.getChildCount();
        for (int i = 0; i < visibleChildCount; i++) {
            View view = parent.getChildAt(i);
            ImageView imgEdit = view.findViewById(R.id.img_edit);
            if (imgEdit != null) {
                imgEdit.setVisibility(View.INVISIBLE);
            }
        }
    }



    /**
     * x and y are pixel offsets from the view's start; fill-after keeps the mirror at the end spot
     * until the listener removes it.
     */
    private TranslateAnimation getTranslateAnimator(float x, float y) {
        TranslateAnimation translateAnimator = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, x,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, y
        );
        translateAnimator.setDuration(ANIM_TIME);
        translateAnimator.setFillAfter(true);
        return translateAnimator;
    }


    class MyChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvBtnEdit;

        public MyChannelHeaderViewHolder(View itemView) {
            super(itemView);
            tvBtnEdit = itemView.findViewById(R.id.tv_btn_edit);
        }
    }

    /**
     * Holder shared by every header after the first; firstheader is shown only on the first of
     * them.
     */
    class OtherChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RelativeLayout tview;
        public OtherChannelHeaderViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.headertitle);
            tview = itemView.findViewById(R.id.firstheader);

        }
    }

    /**
     * The drag callbacks swap the item background between the pressed and normal drawables while
     * the item is held.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        private TextView textView;
        private ImageView imgEdit;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv);
            imgEdit = itemView.findViewById(R.id.img_edit);
        }

        @Override
        public void onItemSelected() {
            textView.setBackgroundResource(R.drawable.bg_channel_p);
        }

        @Override
        public void onItemFinish() {
            textView.setBackgroundResource(R.drawable.bg_channel);
        }
    }

    /**
     * Class tested by the trafic branch of processItemRemoveAdd.
     */
    class TraficViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public TraficViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv1);
        }

    }

    class MedicViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public MedicViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv1);
        }

    }

    class WorkViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public WorkViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv1);
        }

    }

    /**
     * Holder for items of every group after the first; imgEdit visibility follows isEditMode on
     * each bind.
     */
    class TeachViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imgEdit;
        public TeachViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv1);
            imgEdit = itemView.findViewById(R.id.img_edit);
        }
    }

    /**
     * type is 0 for first-group items and 1 for items of later groups.
     */
    public interface OnMyChannelItemClickListener {
        void onItemClick(String title, int type);
    }


    /**
     * Must be called before items are clicked, since every click handler calls the listener
     * directly.
     */
    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener onMyChannelItemClickListener) {
        mChannelItemClickListener = onMyChannelItemClickListener;
    }
}
