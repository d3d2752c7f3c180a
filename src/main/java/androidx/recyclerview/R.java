package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int fastScrollEnabled = 2130969031;
    public static final int fastScrollHorizontalThumbDrawable = 2130969032;
    public static final int fastScrollHorizontalTrackDrawable = 2130969033;
    public static final int fastScrollVerticalThumbDrawable = 2130969034;
    public static final int fastScrollVerticalTrackDrawable = 2130969035;
    public static final int layoutManager = 2130969192;
    public static final int recyclerViewStyle = 2130969509;
    public static final int reverseLayout = 2130969520;
    public static final int spanCount = 2130969586;
    public static final int stackFromEnd = 2130969597;

    private attr() {}
  }

  public static final class dimen {
    public static final int fastscroll_default_thickness = 2131165370;
    public static final int fastscroll_margin = 2131165371;
    public static final int fastscroll_minimum_range = 2131165372;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165380;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165381;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165382;

    private dimen() {}
  }

  public static final class id {
    public static final int item_touch_helper_previous_elevation = 2131362391;

    private id() {}
  }

  public static final class styleable {
    public static final int RecyclerView_android_clipToPadding = 1;
    public static final int RecyclerView_android_descendantFocusability = 2;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 3;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static final int RecyclerView_layoutManager = 8;
    public static final int RecyclerView_reverseLayout = 9;
    public static final int RecyclerView_spanCount = 10;
    public static final int RecyclerView_stackFromEnd = 11;
    /**  Attributes that can be used with a RecyclerView; the RecyclerView_* constants are offsets into this array.
     */
    public static final int[] RecyclerView = {
      0x010100c4, 0x010100eb, 0x010100f1, 0x7f0401c7,
      0x7f0401c8, 0x7f0401c9, 0x7f0401ca, 0x7f0401cb,
      0x7f040268, 0x7f0403b0, 0x7f0403f2, 0x7f0403fd
    };

    private styleable() {}
  }
}
