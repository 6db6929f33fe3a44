/*
 * Stand-in for NativeAdHolder of the ad library: a loaded native ad. No ad service is here, so
 * none is ever made.
 */
package com.elroren.common.ads.model

class NativeAdHolder
