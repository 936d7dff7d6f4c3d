package vector.lib.arch.widget.pager

typealias MessageViewModel = vector.design.ui.pager.adapter.PagerViewModel
