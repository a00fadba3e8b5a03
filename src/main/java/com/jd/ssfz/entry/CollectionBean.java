package com.jd.ssfz.entry;

/**
 * Answer of PCollection.getCollection, a request no screen makes: no caller reads a field.
 */
public class CollectionBean {
}
