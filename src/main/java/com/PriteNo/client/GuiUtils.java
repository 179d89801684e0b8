/*
 * Builds empty labels used as spacers in layouts.
 */
package com.PriteNo.client;

import com.google.gwt.user.client.ui.Label;

/**
 * 
 * Shared display and gui utils.
 * 
 */
public class GuiUtils
{
    /**
     * A null width or height leaves that dimension at the label's default.
     */
    public static Label getFillerLabel( String width, String height ) {
        Label filler = new Label();
        if(width != null) filler.setWidth(width);
        if(height != null) filler.setHeight(height);
        return filler;
    }
}
