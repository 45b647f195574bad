/*
 * Keeps a circular queue of encoded text entries on disk, in a file with a 12-byte header followed
 * by fixed 1024-byte slots. writeCacheEntry adds an entry at the write slot and skips an exact
 * repeat of the last one; when the queue is full it pushes the read slot ahead, dropping the
 * oldest entry. readNextEntry takes the entry at the read slot and advances it, and readCacheEntry
 * looks at a slot without moving anything. Whenever a header fails isHeaderValid, the file is
 * rebuilt empty by resetFile, which also clears the shared static counters.
 */
package com.baidu.location.engine;

import com.baidu.location.Jni;
import com.baidu.location.base.Config;
import com.baidu.location.base.DeviceInfo;
import com.baidu.location.base.FileStorage;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class LocationCache {
	private static LocationCache instance = null;
	private static String fileName = "Temp_in.dat";
	private static File cacheFile = new File(FileStorage.cacheDir, fileName);
	public static StringBuffer buffer = null;
	public static boolean initialized = true;
	public static int entryCount = 0;
	public static int readIndex = 0;
	public static long lastTime = 0;
	public static long totalBytes = 0;
	public static long maxBytes = 0;
	public static double latitude = 0.0;
	public static double longitude = 0.0;
	public static int sequence = 0;
	public static int writeCount = 0;
	public static int errorCount = 0;
	public String key = null;
	public boolean valid = true;

	/**
	 * Cuts the key to at most 100 characters and turns null into an empty string.
	 */
	private LocationCache(String key) {
		String trimmed = key != null ? (key.length() > 100 ? key.substring(0,
				100) : key) : "";
		this.key = trimmed;
	}

	public static LocationCache getInstance() {
		if (instance == null) {
			DeviceInfo deviceInfo = DeviceInfo.getInstance();
			// The key is the device key, plus "|" and the extra info when that info is present.
			String key = deviceInfo.getDeviceKey();
			if(DeviceInfo.extraInfo != null) {
				key += "|" + DeviceInfo.extraInfo;
			}
			instance = new LocationCache(key);
		}
		return instance;
	}

	/**
	 * Returns the entry in the given 1-based slot without changing the header, or null if the file
	 * is missing, the slot is 0 or one past the count, or reading fails. An invalid header also
	 * rebuilds the file and gives null.
	 */
	private static String readCacheEntry(int index) {
		String cacheEntry = null;
		if (cacheFile.exists()) {
			RandomAccessFile tmp = null;
			try {
				tmp = new RandomAccessFile(cacheFile, "rw");
				tmp.seek(0);
				int totalCount = tmp.readInt();
				int readPos = tmp.readInt();
				int writePos = tmp.readInt();
				if (!isHeaderValid(totalCount, readPos, writePos)) {
					tmp.close();
					resetFile();
				}else if (index == 0 || index == totalCount + 1) {
					tmp.close();
				}else {
					// Slot n starts at (n-1)*1024+12, so slot 3 starts at byte 2060: a 4-byte
					// length, then the bytes from 2064.
					long cacheSize = (((long) (index - 1)) * 1024 + 12);
					tmp.seek(cacheSize);
					int entrySize = tmp.readInt();
					byte[] bytesArray = new byte[entrySize];
					tmp.seek(cacheSize + 4);
					for (int i = 0; i < entrySize; i ++) {
						bytesArray[i] = tmp.readByte();
					}
					tmp.close();
					cacheEntry = new String(bytesArray);
				}
			} catch (IOException e) {
				closeQuietly(tmp);

			}
		}
		return cacheEntry;
	}

	// The 12-byte header holds the entry count, the read slot and the write slot;
	// entries follow in 1024-byte slots.
	private static boolean isHeaderValid(int count, int readPos, int writePos) {
		// The write slot must be at least 1 and no more than count+1 or the maximum. The read slot
		// may be 0 only while nothing has been read yet.
		if (count < 0 || count > Config.MAX_CACHE_ENTRIES || readPos < 0 || readPos > count + 1
				|| writePos <= 0 || writePos > count + 1 || writePos > Config.MAX_CACHE_ENTRIES) {
			return false;
		}
		return true;
	}

	private static void closeQuietly(RandomAccessFile file) {
		if (file == null) {
			return;
		}
		try {
			file.close();
		} catch (IOException e) {
		}
	}

	/**
	 * Only entries that start with "&nr" are stored, and a missing file is created first. Returns
	 * true only when the entry was written and the header updated.
	 */
	public static boolean writeCacheEntry(String entry) {
		boolean result = false;
		if (entry == null || !entry.startsWith("&nr") || (!cacheFile.exists() && !resetFile())) {
			return result;
		}
		RandomAccessFile tmp = null;
		try {
			tmp = new RandomAccessFile(cacheFile, "rw");
			tmp.seek(0);
			int count = tmp.readInt();
			int readIndex = tmp.readInt();
			int writeIndex = tmp.readInt();
			if (!isHeaderValid(count, readIndex, writeIndex)) {
				tmp.close();
				resetFile();
			} else {
				// Skip an entry identical to the most recently written one. Slots hold the encoded
				// form, so the entry is encoded before it is compared.
				if (Config.CACHE_ENABLED) {
					if (count != Config.MAX_CACHE_ENTRIES) {
						if (writeIndex > 1) {
							String previous = readCacheEntry(writeIndex - 1);
							if (Jni.encode(entry).equals(previous)) {
								tmp.close();
								return result;
							}
						}
					} else {
						int readPos = writeIndex == 1 ? Config.MAX_CACHE_ENTRIES
								: writeIndex - 1;
						String previous = readCacheEntry(readPos);
						if (Jni.encode(entry).equals(previous)) {
							tmp.close();
							return result;
						}
					}
				}
				tmp.seek((long) ((writeIndex - 1) * 1024 + 12));
				// The raw entry is capped at 750 characters, and the encoded form at 1020 so that
				// it fits a 1024-byte slot with its 4-byte length.
				if (entry.length() > 750) {
					tmp.close();
				} else {
					entry = Jni.encode(entry);
					int entryLen = entry.length();
					if (entryLen > 1020) {
						tmp.close();
					} else {
						tmp.writeInt(entryLen);
						tmp.writeBytes(entry);
						// The first entry sets the header to count 1, read slot 1, write slot 2.
						if (count == 0) {
							tmp.seek(0);
							tmp.writeInt(1);
							tmp.writeInt(1);
							tmp.writeInt(2);
						} else if (count < Config.MAX_CACHE_ENTRIES - 1) {
							tmp.seek(0);
							tmp.writeInt(count + 1);
							tmp.seek(8);
							tmp.writeInt(count + 2);
						} else if (count == Config.MAX_CACHE_ENTRIES - 1) {
							tmp.seek(0);
							tmp.writeInt(Config.MAX_CACHE_ENTRIES);
							if (readIndex == 0 || readIndex == 1) {
								tmp.writeInt(2);
							}
							tmp.seek(8);
							tmp.writeInt(1);
						} else {
							// When the queue is full and writing has caught up with reading, the
							// oldest entry has just been overwritten. For example, write and read
							// slots of 5 give a new write slot of 6 and a read slot of 7.
							if (writeIndex == readIndex) {
								int writePosTmp = writeIndex;
								int u = writePosTmp == Config.MAX_CACHE_ENTRIES ? 1
										: writePosTmp + 1;
								int v = u == Config.MAX_CACHE_ENTRIES ? 1
										: u + 1;
								tmp.seek(4);
								tmp.writeInt(v);
								tmp.writeInt(u);
							} else {
								int u = writeIndex == Config.MAX_CACHE_ENTRIES ? 1
										: writeIndex + 1;
								// Read is pushed ahead only when the next write slot would land on
								// it.
								if (u == readIndex) {
									int v = u == Config.MAX_CACHE_ENTRIES ? 1
											: u + 1;
									tmp.seek(4);
									tmp.writeInt(v);
								}
								tmp.seek(8);
								tmp.writeInt(u);
							}
						}
						tmp.close();
						result = true;
					}
				}
			}
		} catch (IOException e) {
			closeQuietly(tmp);

		}

		return result;
	}

	/**
	 * Returns null when the file is missing, the queue is empty (read slot 0 or equal to the write
	 * slot), the header is invalid or reading fails.
	 */
	public static String readNextEntry() {
		String value = null;
		if (cacheFile == null) {
			return null;
		}
		if (!cacheFile.exists()) {
			return null;
		}
		RandomAccessFile tmp = null;
		try {
			tmp = new RandomAccessFile(cacheFile, "rw");
			tmp.seek(0);
			int count = tmp.readInt();
			int readPos = tmp.readInt();
			int writePos = tmp.readInt();
			if (!isHeaderValid(count, readPos, writePos)) {
				tmp.close();
				resetFile();
			} else {
				if (readPos == 0 || readPos == writePos) {
					tmp.close();
				} else {
					long entryStart = (long)(readPos - 1) * 1024 + 12;
					tmp.seek(entryStart);
					int len = tmp.readInt();
					byte[] content = new byte[len];
					tmp.seek(entryStart + 4);
					for(int i = 0; i < len; i ++) {
						content[i] = tmp.readByte();	
					}
					value = new String(content);
					int nextReadIndex;
					// Reading wraps from the last slot back to 1 only once the queue has been
					// filled.
					if(count < Config.MAX_CACHE_ENTRIES) {
						nextReadIndex = readPos + 1;
					} else if(readPos == Config.MAX_CACHE_ENTRIES) {
						nextReadIndex = 1;
					} else {
						nextReadIndex = readPos + 1;
					}
					tmp.seek(4);
					tmp.writeInt(nextReadIndex);
					tmp.close();
				}
			}
		} catch(IOException e) {
			closeQuietly(tmp);
			return null;
		}
		
		return value;
	}
	
	/**
	 * Rebuilds the file with header 0, 0, 1 (no entries, no read slot, write slot 1) and resets
	 * every static counter. Returns whether the file exists afterwards, and false on an
	 * IOException.
	 */
	private static boolean resetFile() {
		boolean fileExists = false;
		if(cacheFile.exists()) {
			cacheFile.delete();
		}
		if(!cacheFile.getParentFile().exists()) {
			cacheFile.getParentFile().mkdirs();
		}
		RandomAccessFile tmp = null;
		try {
			cacheFile.createNewFile();
			tmp = new RandomAccessFile(cacheFile, "rw");
			tmp.seek(0);
			tmp.writeInt(0);
			tmp.writeInt(0);
			tmp.writeInt(1);
			tmp.close();
			initialized = true;
			buffer = null;
			entryCount = 0;
			readIndex = 0;
			lastTime = 0;
			totalBytes = 0;
			maxBytes = 0;
			latitude = 0.0;
			longitude = 0.0;
			sequence = 0;
			writeCount = 0;
			errorCount = 0;
		} catch(IOException e) {
			closeQuietly(tmp);
			return fileExists;
		}
		
		fileExists = cacheFile.exists();
		return fileExists;
	}
}
