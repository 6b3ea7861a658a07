/*
 * SAX handler that picks ret, errcode and msg out of a response document by tracking which element
 * is open.
 */
package com.caldario.libs.utils;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ResponseXmlHandler extends DefaultHandler {
	
	private int ret;
	
	private int errCode;
	
	private String msg;
	
	private String currentTag;

	public int getRet() {
		return ret;
	}

	public String getMsg() {
		return msg;
	}
	
	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		currentTag = name;
		if ("msg".equals(name)) {
			msg = null;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		String value = new String(ch, start, length);
		if ("ret".equals(currentTag)) {
			this.ret = Integer.parseInt(value);
		} else if("errcode".equals(currentTag)) {
			this.errCode = Integer.parseInt(value);
		} else if ("msg".equals(currentTag)) {
			// SAX may split one text run over several calls, so msg pieces are appended;
			// startElement resets msg to null.
			this.msg = msg == null ? value : msg + value;
		}
	}

	@Override
	public void endElement(String uri, String localName, String name) {
		// Clearing the tag makes whitespace between elements ignored, so it never reaches
		// parseInt.
		currentTag = null;
	}
}
