/*
 * Holds the drawable resource ids passed to BitmapLoader.decodeScaled, ImageView.setImageResource
 * and the badge arrays. The values are fixed integers, so they must match the ids of the app's
 * generated resources for each name to load the intended image. Within the effect groups, the
 * order of declaration follows the order in which ToastManager fills its bitmap arrays.
 */
package com.nortanor.graphics;

public final class DrawableIds
{

    public static final int blank = 2130837519;
    public static final int exit = 2130837531;
    public static final int help = 2130837552;
    public static final int home = 2130837553;
    public static final int nortanor = 2130837555;
    public static final int lineitem = 2130837558;
    public static final int mathprogress = 2130837560;
    public static final int report = 2130837565;
    public static final int restart = 2130837566;
    public static final int review = 2130837567;
    public static final int reward = 2130837568;
    public static final int rocket_effect = 2130837569;
    public static final int settings = 2130837571;
    public static final int settingsbar = 2130837572;
    public static final int shop = 2130837573;
    public static final int soundoff = 2130837576;
    public static final int soundon = 2130837577;
    public static final int undo = 2130837587;

    /**
     * Each badge and its shadow are paired by index in RewardsAdapter.badgeIds and badgeShadowIds.
     * Badge 1 through 6 is the level order that getRewardToast indexes with level - 1.
     */
    public static final int badge1 = 2130837505;
    public static final int badge1shadow = 2130837506;
    public static final int badge2 = 2130837507;
    public static final int badge2shadow = 2130837508;
    public static final int badge3 = 2130837509;
    public static final int badge3shadow = 2130837510;
    public static final int badge4 = 2130837511;
    public static final int badge4shadow = 2130837512;
    public static final int badge5 = 2130837513;
    public static final int badge5shadow = 2130837514;
    public static final int badge6 = 2130837515;
    public static final int badge6shadow = 2130837516;

    /**
     * Seven fire colours in alphabetical order; ToastManager.loadFires stores them at indices 0 to
     * 6 in this order.
     */
    public static final int fire_blue = 2130837532;
    public static final int fire_green = 2130837533;
    public static final int fire_orange = 2130837534;
    public static final int fire_pink = 2130837535;
    public static final int fire_purple = 2130837536;
    public static final int fire_red = 2130837537;
    public static final int fire_yellow = 2130837538;
    
    /**
     * Four firework images, filling the four slots of ToastManager's fireworkBitmaps.
     */
    public static final int firework1 = 2130837539;
    public static final int firework2 = 2130837540;
    public static final int firework3 = 2130837541;
    public static final int firework4 = 2130837542;
    
    /**
     * Five flowers, matching the five-slot flowerBitmaps array rather than the seven-colour sets.
     */
    public static final int flower1 = 2130837544;
    public static final int flower2 = 2130837545;
    public static final int flower3 = 2130837546;
    public static final int flower4 = 2130837547;
    public static final int flower5 = 2130837548;
    
    /**
     * happy and sad are set directly on the face toast image views; lock is decoded at badge size
     * by RewardsAdapter.
     */
    public static final int happy = 2130837551;
    public static final int lock = 2130837559;
    public static final int sad = 2130837570;
    
    /**
     * Seven star colours in the same order as the fires, so index i holds the same colour in both
     * arrays.
     */
    public static final int star_blue = 2130837579;
    public static final int star_green = 2130837580;
    public static final int star_orange = 2130837581;
    public static final int star_pink = 2130837582;
    public static final int star_purple = 2130837583;
    public static final int star_red = 2130837584;
    public static final int star_yellow = 2130837585;
}
