/*
 * Builds one ApkUpdateInfo from an XML update description. startElement creates the info on the
 * first element and a new list at each updateInfo element, characters collects text, and
 * endElement stores that text by tag name, copying the collected info lines into an array when
 * updateInfo closes. Call getUpdateInfo after parsing; it stays null if the document had no
 * element.
 */
package com.caldario.xixinbase.parser;

import com.caldario.libs.utils.ResponseXmlHandler;
import com.caldario.xixinbase.bean.ApkUpdateInfo;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ApkUpdateXmlHandler extends ResponseXmlHandler 
{

	private ApkUpdateInfo updateInfo;
	private List<String> updateInfoList;
	private String currentTag;
	private String text;

	public ApkUpdateInfo getUpdateInfo() {
		return updateInfo;
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		super.startElement(uri, localName, qName, attributes);
		// Created at the first element, whatever its name, so the root element is enough to make
		// it.
		if (null == updateInfo) {
			updateInfo = new ApkUpdateInfo();
		}
		if ("updateInfo".equals(qName)) {
			updateInfoList = new ArrayList<String>();
		}
		currentTag = qName;
		// Reset at every start tag, so the text that reaches endElement is only what came after
		// the last start tag; for a leaf element that is its whole content.
		text = null;
	}

	@Override
	public void characters(char[] chars, int start, int length) {
		super.characters(chars, start, length);
		String content = new String(chars, start, length);
		// An element's text may come in several pieces; they are joined and read at its end.
		text = text == null ? content : text + content;
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		super.endElement(uri, localName, qName);
		if (text != null) {
			if ("versionCode".equals(qName)) {
				// Integer.parseInt throws NumberFormatException for non-numeric text, including
				// text with spaces around the number such as " 12".
				updateInfo.setVersionCode(Integer.parseInt(text));
			} else if ("versionName".equals(qName)) {
				updateInfo.setVersionName(text);
			} else if ("minVersionCode".equals(qName)) {
				updateInfo.setMinVersionCode(Integer.parseInt(text));
			} else if ("info".equals(qName)) {
				// An info element is only valid inside updateInfo, which creates the list it is
				// added to.
				updateInfoList.add(text);
			} else if ("downloadUrl".equals(qName)) {
				updateInfo.setDownloadUrl(text);
			} else if ("fileName".equals(qName)) {
				updateInfo.setFileName(text);
			}
		}
		if ("updateInfo".equals(qName)) {
			// For example, three info children give a three-element array in document order.
			String[] updateInfos = new String[updateInfoList.size()];
			updateInfoList.toArray(updateInfos);
			updateInfo.setUpdateInfos(updateInfos);
		}
		this.currentTag = null;
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}
}
