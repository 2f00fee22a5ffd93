/*
 * Declares a final class that currently holds no members.
 */
package com.quavarex.fourdroneattack;

public final class Constants {
}
