package com.cydevo.alldealership.model;

/**
 * Body of the add-connected-car (VIN) response; callers read none of its values.
 */
public class VinData {
}
