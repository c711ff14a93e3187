/*
 * Holds one touch-tracked entry for a PairListView: the pointer, side and group it came from, the
 * touch point, and a position that starts at -1.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

class PairListEntry
{
    final PairListView owner;

    int pointerId;
    int side;
    int group;
    int opposite;
    int position;

    float touchX;
    float touchY;

    public PairListEntry(final PairListView owner, final int side, final int pointerId, final int group,
                         final float touchX, final float touchY)
    {
        this.owner = owner;
        this.position = -1;

        this.pointerId = pointerId;
        this.side = side;
        this.group = group;

        // Side 0 gets opposite 1; any other side gets opposite 0.
        if(this.side == 0)
        {
            this.opposite = 1;
        }
        else
        {
            this.opposite = 0;
        }//if

        this.touchX = touchX;
        this.touchY = touchY;
    }//PairListEntry
}//PairListEntry
