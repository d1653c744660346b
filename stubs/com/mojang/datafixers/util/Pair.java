// Stand-in for DataFixerUpper's Pair: only the type, as IUnbakedModel's texture lookup names it.
package com.mojang.datafixers.util;

public class Pair<F, S>
{
}
