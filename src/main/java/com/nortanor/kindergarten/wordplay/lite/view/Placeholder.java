/*
 * Empty class with no fields or methods.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

class Placeholder
{
}//Placeholder
