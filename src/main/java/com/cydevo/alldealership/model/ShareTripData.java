package com.cydevo.alldealership.model;

/**
 * One entry of the share-trip response ("Items"); callers read none of its values.
 */
public class ShareTripData {
}
