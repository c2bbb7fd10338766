/*
 * Stand-in for the IronSource ad SDK: the error handed to a listener when an ad fails to load.
 */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
