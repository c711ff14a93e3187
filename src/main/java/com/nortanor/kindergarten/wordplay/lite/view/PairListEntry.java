package com.nortanor.kindergarten.wordplay.lite.view;

class PairListEntry
{
    final PairListView owner;

    int value;
    int side;
    int group;
    int opposite;
    int position;

    float startX;
    float startY;

    public PairListEntry(final PairListView owner, final int side, final int value, final int group,
                         final float startX, final float startY)
    {
        this.owner = owner;
        this.position = -1;

        this.value = value;
        this.side = side;
        this.group = group;

        // Opposite is 1 only for side 0; any other side, even negative, gets 0.
        if(this.side == 0)
        {
            this.opposite = 1;
        }
        else
        {
            this.opposite = 0;
        }//if

        this.startX = startX;
        this.startY = startY;
    }//PairListEntry
}//PairListEntry
