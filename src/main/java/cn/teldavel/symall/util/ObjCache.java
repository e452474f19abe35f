/*
 * Stores one object per file path using Java serialization, reads it back, or removes the file.
 * Every I/O or class-lookup failure is printed and swallowed, so callers learn of a failure only
 * through a null result from get.
 */
package cn.teldavel.symall.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 对象缓存工具类
 */
public class ObjCache {

	/**
	 * 生成对象缓存
	 */
	public static void create(Object obj, String storePath) {
		File file = new File(storePath);
		if (!file.exists()) {
			// getParent returns null for a bare file name, and new File(null) throws, so storePath
			// must include a directory.
			File fileDir = new File(file.getParent());
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		ObjectOutputStream oos = null;
		try {
			// FileOutputStream truncates existing content, so a second create replaces the stored
			// object rather than appending.
			oos = new ObjectOutputStream(new FileOutputStream(file));
			oos.writeObject(obj);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (oos != null) {
				try {
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 获取对象缓存
	 */
	public static Object get(String storePath) {
		// Stays null when the file is absent or reading fails, so a null return cannot be told
		// apart from a stored null.
		Object obj = null;
		File file = new File(storePath);
		if (file != null && file.exists()) {
			ObjectInputStream ois = null;
			try {
				ois = new ObjectInputStream(new FileInputStream(file));
				obj = ois.readObject();
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (ois != null) {
					try {
						ois.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return obj;
	}

	/**
	 * 删除对象缓存
	 */
	public static void delete(String storePath) {
		File file = new File(storePath);
		// A missing file is skipped, so deleting twice does nothing.
		if (file != null && file.exists()) {
			file.delete();
		}
	}

}
