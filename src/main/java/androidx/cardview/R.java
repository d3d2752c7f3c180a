package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int cardBackgroundColor = 2130968718;
    public static final int cardCornerRadius = 2130968719;
    public static final int cardElevation = 2130968720;
    public static final int cardMaxElevation = 2130968722;
    public static final int cardPreventCornerOverlap = 2130968723;
    public static final int cardUseCompatPadding = 2130968724;
    public static final int cardViewStyle = 2130968725;
    public static final int contentPadding = 2130968883;
    public static final int contentPaddingBottom = 2130968884;
    public static final int contentPaddingLeft = 2130968886;
    public static final int contentPaddingRight = 2130968887;
    public static final int contentPaddingTop = 2130968889;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 2131099693;
    public static final int cardview_light_background = 2131099694;
    public static final int cardview_shadow_end_color = 2131099695;
    public static final int cardview_shadow_start_color = 2131099696;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131165271;
    public static final int cardview_default_elevation = 2131165272;
    public static final int cardview_default_radius = 2131165273;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 2131951632;
    public static final int CardView = 2131951893;
    public static final int CardView_Dark = 2131951894;
    public static final int CardView_Light = 2131951895;

    private style() {}
  }

  public static final class styleable {
    public static final int CardView_android_minHeight = 1;
    public static final int CardView_android_minWidth = 0;
    public static final int CardView_cardBackgroundColor = 2;
    public static final int CardView_cardCornerRadius = 3;
    public static final int CardView_cardElevation = 4;
    public static final int CardView_cardMaxElevation = 5;
    public static final int CardView_cardPreventCornerOverlap = 6;
    public static final int CardView_cardUseCompatPadding = 7;
    public static final int CardView_contentPadding = 8;
    public static final int CardView_contentPaddingBottom = 9;
    public static final int CardView_contentPaddingLeft = 10;
    public static final int CardView_contentPaddingRight = 11;
    public static final int CardView_contentPaddingTop = 12;
    /**  Attributes that can be used with a CardView; the CardView_* constants are offsets into this array.
     */
    public static final int[] CardView = {
      0x0101013f, 0x01010140, 0x7f04008e, 0x7f04008f,
      0x7f040090, 0x7f040092, 0x7f040093, 0x7f040094,
      0x7f040133, 0x7f040134, 0x7f040136, 0x7f040137,
      0x7f040139
    };

    private styleable() {}
  }
}
