/*
 * Pops up a dialog whose caption is the resource wait text and whose body centres one message
 * label between two fillers. The constructor stores the message and then builds the widgets
 * through init.
 */
package com.PriteNo.client;

import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.VerticalPanel;

/**
 * This class pops up a message.
 */
public class MessageDialog extends DialogBox
{
	int m_Width = 200;
	int m_Height = 60;
	String m_Message = null;
	Button m_OKButton = null;

	/**
	 * MessageDialog
	 * 
	 * @param message
	 *            - This is the message to display on the dialog box.
	 */
	public MessageDialog(String message)
	{
		m_Message = message;
		// Exceptions while building the widgets are printed and swallowed, so the caller still
		// gets a dialog object.
		try
		{
			init();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	protected void init()
	{
		setText(Res.getString("PLEASE_WAIT_MESSAGE"));

		// A null message falls back to the same wait text used for the caption.
		if(m_Message == null)
		{
			m_Message = Res.getString("PLEASE_WAIT_MESSAGE");
		}
		Label messageLabel = new Label(m_Message);

		VerticalPanel mainPanel = new VerticalPanel();

		// Height comes from m_Height, 60 px by default, and is read only here during construction.
		mainPanel.setSize("100%", "" + m_Height + "px");
		mainPanel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);

		// The same filler is added above and below the label to pad the message evenly.
		mainPanel.add(GuiUtils.getFillerLabel(null, "20%"));
		mainPanel.add(messageLabel);
		mainPanel.add(GuiUtils.getFillerLabel(null, "20%"));

		add(mainPanel);

	}

}
