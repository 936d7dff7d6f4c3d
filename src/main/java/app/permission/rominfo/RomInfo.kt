package app.permission.rominfo

class RomInfo {
    var type: RomType = RomType.OTHER
    var version: String = ""
}
