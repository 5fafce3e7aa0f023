package com.lk.baselibrary.bean;

/**
 * Posted after each chat history fetch, so MainActivity reloads the chat group members.
 */
public class GetCharNumber {
}
