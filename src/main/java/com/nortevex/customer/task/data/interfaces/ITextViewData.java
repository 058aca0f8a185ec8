/*
 * Supplies a text and a title for that text.
 */
package com.nortevex.customer.task.data.interfaces;

import com.nortevex.customer.base.data.interfaces.IBase;

public interface ITextViewData extends IBase {

	public String getText();
	
	public String getTextTitle();
}
