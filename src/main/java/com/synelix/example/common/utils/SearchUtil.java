/*
 * An in-memory prefix index from names to ids, kept in one shared instance. PutWord stores a name
 * under each of its prefixes in two maps: mDict, which getMatches reads to return the Word list
 * for an exact prefix key, and mID, which getIDMatches reads to parse the id of the first name
 * stored under that prefix. ensureLoaded fills the index once on a background thread with four
 * sample entries, so a lookup made right after it may find none of them.
 */
package com.synelix.example.common.utils;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 本地地址检索， 支持高效，数据量较小的本地搜索保存
 */
public class SearchUtil {
	
	public static class Word {
		
		public Word(final String w, final String defn) {
			word = w;
			definition = defn;
		}
		
		public final String word;
		
		public final String definition;
		
	}
	
	private static final SearchUtil sInstance = new SearchUtil();
	
	private final Map<String, List<Word>> mDict = new ConcurrentHashMap<String, List<Word>>();
	
	private final Map<String, List<Word>> mID = new ConcurrentHashMap<String, List<Word>>();
	
	private SearchUtil() {
		
	}
	
	private boolean mLoaded = false;
	
	public static SearchUtil getInstance() {
		return sInstance;
	}
	
	/**
	 * It is synchronized and sets mLoaded before the thread starts, so repeated calls start only
	 * one loader; clear() leaves mLoaded set, so the samples are not reloaded.
	 */
	public synchronized void ensureLoaded() {
		if (mLoaded) {
			return;
		}
		mLoaded = true;
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				PutWord("李四", "2");
				PutWord("王五", "3");
				PutWord("赵六", "4");
				PutWord("钱七", "5");
			}
		}).start();
	}
	
	/**
	 * A null name is ignored, and putting the same name twice appends it again to every one of its
	 * lists.
	 */
	public void PutWord(final String data,final String id) {
		if (data == null) {
			return;
		}
		// Every non-empty prefix, including the full text, maps to the name once.
		addWord(data, data);
		addIDWord(data, id);
	    return;
     }


	public void clear() {
		mDict.clear();
		mID.clear();
	}
	
	/**
	 * Returns the stored list itself; a query that was never indexed, including the empty string,
	 * gives an empty list.
	 */
	public List<Word> getMatches(final String query) {
		List<Word> list = mDict.get(query);
		return null == list ? Collections.<Word> emptyList() : list;
	}
	
	private void addWord(final String word, final String definition) {
		final Word theWord = new Word(word, definition);
		int len = word.length();
		
		// For "王五", i = 0 yields "王五" and i = 1 yields "王"; an empty name yields no prefixes.
		for (int i = 0; i < len; i++) {
			String prefix = word.substring(0, len - i);
			addMatch(prefix, theWord);
		}
	}
	
	private void addMatch(final String query, final Word word) {
		List<Word> matches = mDict.get(query);
		if (matches == null) {
			matches = new CopyOnWriteArrayList<Word>();
			mDict.put(query, matches);
		}
		matches.add(word);
	}
	
	public Long getIDMatches(final String query) {
		List<Word> list = mID.get(query);
		List<Word> res = null == list ? Collections.<Word> emptyList() : list;
		// After loading, getIDMatches("王") returns 3; when several names share a prefix, the one
		// added first wins, and a null or non-numeric id makes parseLong throw
		// NumberFormatException.
		return null == res || res.isEmpty() ? null : Long.parseLong(res.get(0).definition);
	}
	
	private void addIDWord(final String word, final String definition) {
		final Word theWord = new Word(word, definition);
		int len = word.length();
		
		for (int i = 0; i < len; i++) {
			String prefix = word.substring(0, len - i);
			addIDMatch(prefix, theWord);
		}
	}
	
	private void addIDMatch(final String query, final Word word) {
		List<Word> matches = mID.get(query);
		if (matches == null) {
			matches = new CopyOnWriteArrayList<Word>();
			mID.put(query, matches);
		}
		matches.add(word);
	}

	
}
