package com.zaldalio.gpstoolbox.electricpower.adapters;

/**
 * The box point list of the data screen: the same rows, selection and search as
 * VknetDataRecyAdapter.
 */
public class PowerBoxDataRecyAdapter extends VknetDataRecyAdapter {
}
