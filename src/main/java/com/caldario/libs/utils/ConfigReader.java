/*
 * Reads string values from a file named config.xml inside an appdata folder, which sits on
 * external storage when it is mounted and on the data directory otherwise. On each call,
 * readConfigValue has findElement parse the whole file. It then reads the text of the open
 * element, goes to the section element with that name, and returns the text of the first child
 * whose key attribute matches.
 */
package com.caldario.libs.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConfigReader {

	/**
	 * Computed when the class loads, so loading ConfigReader already creates the appdata folder
	 * through getAppDir.
	 */
	private static final String configFilePath = getAppDirPath() + "/config.xml";

	private static ArrayList<HashMap<String, String>> configCache = null;

	public static File getStorageRoot() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState()) ? Environment
				.getExternalStorageDirectory() : Environment.getDataDirectory();
	}

	public static File getAppDir() {
		File file = new File(getStorageRoot(), "appdata");
		if (!file.exists())
			file.mkdirs();
		return file;
	}

	public static String getAppDirPath() {
		return getAppDir().getAbsolutePath();
	}

	/**
	 * Returns null when key is null, when no entry matches, or when the file is absent or fails to
	 * parse, since findElement then yields null.
	 */
	public static String readConfigValue(String key, String in) {
		String value = null;
		Element element = findElement("url");
		if (element != null) {
			Element config = element.getElementsByTagName(in).item(0)
					.getOwnerDocument().getDocumentElement();
			// the text of <open> names the section that holds the entries
			Node path = config.getElementsByTagName(
					config.getElementsByTagName("open").item(0)
							.getFirstChild().getNodeValue()).item(0);
			NodeList children = path.getChildNodes();
			int len = children.getLength();
			for (int i = 0; i < len; i++) {
				Node node = children.item(i);
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element tag = (Element) node;
					String attr = tag.getAttribute("key");
					if (key != null && key.equals(attr)) {
						// Only the first child node is read, so the value is the entry's leading
						// text.
						String json = tag.getFirstChild().getNodeValue();
						value = json;
						break;
					}
				}
			}
		}
		return value;
	}

	/**
	 * Any parse failure, including a document with no tag named key, is printed and turns into
	 * null. On success the document root is returned, not the tag itself.
	 */
	private static Element findElement(String key) {
		Element element = null;
		File file = new File(configFilePath);
		if (file.exists()) {
			try {
				InputStream in = new FileInputStream(file);
				try {
					Document dom = DocumentBuilderFactory.newInstance()
							.newDocumentBuilder().parse(in);
					Element root = dom.getDocumentElement();
					element = root.getElementsByTagName(key).item(0)
							.getOwnerDocument().getDocumentElement();
				} finally {
					if (in != null)
						in.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return element;
	}

}
