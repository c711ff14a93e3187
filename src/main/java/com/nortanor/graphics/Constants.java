/*
 * Declares an empty final class that holds no constants or methods.
 */
package com.nortanor.graphics;

public final class Constants
{
}
