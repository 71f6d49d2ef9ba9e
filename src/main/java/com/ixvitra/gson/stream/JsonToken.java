package com.ixvitra.gson.stream;

/**
 * Kinds of token a streaming JSON reader reports; END_DOCUMENT marks end of input.
 */
public enum JsonToken
{
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, 
    BOOLEAN, NULL, END_DOCUMENT;
}
