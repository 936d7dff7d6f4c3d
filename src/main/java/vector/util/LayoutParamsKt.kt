package vector.util

fun linearLayoutParams(width: Int = LayoutSizes.MATCH_PARENT, height: Int = LayoutSizes.WRAP_CONTENT) =
    LayoutParamsFactory.linearLayoutParams(width, height)

fun relativeLayoutParams(width: Int = LayoutSizes.MATCH_PARENT, height: Int = LayoutSizes.WRAP_CONTENT) =
    LayoutParamsFactory.relativeLayoutParams(width, height)

fun viewGroupParams(width: Int = LayoutSizes.MATCH_PARENT, height: Int = LayoutSizes.WRAP_CONTENT) =
    LayoutParamsFactory.viewGroupParams(width, height)
